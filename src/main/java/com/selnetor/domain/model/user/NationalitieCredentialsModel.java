/*
 * Reference data returned by UserRepository's nationality-credentials case. UserMapper maps it
 * from a NationalitieCredentialsEntity into two BaseDataModel lists, one of nationalities and one
 * of card types, each stored by reference.
 */
package com.selnetor.domain.model.user;

import com.selnetor.domain.model.base.BaseDataModel;

import java.io.Serializable;
import java.util.List;

public class NationalitieCredentialsModel implements Serializable {
	private List<BaseDataModel> nationalities;
	private List<BaseDataModel> cardTypes;

	public List<BaseDataModel> getNationalities() {
		return nationalities;
	}

	public void setNationalities(List<BaseDataModel> nationalities) {
		this.nationalities = nationalities;
	}

	public List<BaseDataModel> getCardTypes() {
		return cardTypes;
	}

	public void setCardTypes(List<BaseDataModel> cardTypes) {
		this.cardTypes = cardTypes;
	}
}
