/*
 * Serializable pair of lists, nationalities and card types, returned by
 * getNationalitieCredentials. Both lists are stored and returned by reference and are null until
 * set.
 */
package com.selnetor.data.entity.user;

import com.selnetor.data.entity.base.BaseDataEntity;

import java.io.Serializable;
import java.util.List;

public class NationalitieCredentialsEntity implements Serializable {
    /**
     * Both lists use the same element type, BaseDataEntity, and differ only in which field they
     * fill.
     */
    private List<BaseDataEntity> nationalities;
    private List<BaseDataEntity> cardTypes;

    public List<BaseDataEntity> getNationalities() {
        return nationalities;
    }

    public void setNationalities(List<BaseDataEntity> nationalities) {
        this.nationalities = nationalities;
    }

    public List<BaseDataEntity> getCardTypes() {
        return cardTypes;
    }

    public void setCardTypes(List<BaseDataEntity> cardTypes) {
        this.cardTypes = cardTypes;
    }
}
