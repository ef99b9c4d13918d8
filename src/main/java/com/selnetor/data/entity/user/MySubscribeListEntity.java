/*
 * Serializable page of subscriptions: a list of SubscribeInfoEntity and a PageEntity stored
 * alongside it. The list is kept and returned by reference and stays null until set.
 */
package com.selnetor.data.entity.user;

import com.selnetor.data.entity.base.PageEntity;

import java.io.Serializable;
import java.util.List;

public class MySubscribeListEntity implements Serializable{

    /**
     * The field and its accessors all use the spelling memberSubsribes, so renaming one alone
     * breaks the pairing.
     */
    private List<SubscribeInfoEntity> memberSubsribes;
    private PageEntity page;

    public List<SubscribeInfoEntity> getMemberSubsribes() {
        return memberSubsribes;
    }

    public void setMemberSubsribes(List<SubscribeInfoEntity> memberSubsribes) {
        this.memberSubsribes = memberSubsribes;
    }

    public PageEntity getPage() {
        return page;
    }

    public void setPage(PageEntity page) {
        this.page = page;
    }
}
