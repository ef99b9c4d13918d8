/*
 * Holds the URL a web page should load, taken from the opening bundle.
 */
package cn.taldatec.mobile.viewmodel.web;

import android.databinding.ObservableField;
import android.os.Bundle;

import cn.taldatec.mobile.viewmodel.base.ViewModel;

public class WebViewModel extends ViewModel{

    /**网址*/
    public final ObservableField<String> url = new ObservableField<>();

    /**
     * A null bundle leaves url unset.
     */
    public void initView(Bundle bundle) {
        if (bundle != null)
            url.set(bundle.getString("URL"));
    }
}
