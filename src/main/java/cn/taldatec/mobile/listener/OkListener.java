/*
 * Callback for a confirm click, given the clicked view.
 */
package cn.taldatec.mobile.listener;

import android.view.View;

public interface OkListener {
    void onClickOk(View view);
}
