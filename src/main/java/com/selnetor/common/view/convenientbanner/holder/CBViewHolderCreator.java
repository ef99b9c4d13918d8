package com.selnetor.common.view.convenientbanner.holder;

/**
 * Makes a new holder for every page the banner builds.
 */
public interface CBViewHolderCreator<H extends Holder> {
    H createHolder();
}
