/*
 * Subscription list page that UserRepository.getMySubscribeList produces through UserMapper. It
 * pairs the member's SubscribeInfoModel entries with PageModel paging info, and both are stored by
 * reference without checks.
 */
package com.selnetor.domain.model.user;

import com.selnetor.domain.model.base.PageModel;

import java.io.Serializable;
import java.util.List;

public class MySubscribeListModel implements Serializable {
	private List<SubscribeInfoModel> memberSubsribes;
	private PageModel page;

	public List<SubscribeInfoModel> getMemberSubsribes() {
		return memberSubsribes;
	}

	public void setMemberSubsribes(List<SubscribeInfoModel> memberSubsribes) {
		this.memberSubsribes = memberSubsribes;
	}

	public PageModel getPage() {
		return page;
	}

	public void setPage(PageModel page) {
		this.page = page;
	}

}
