/*
 * Callback for a click on a list item, given the clicked view, the item and its position.
 */
package cn.taldatec.mobile.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, Object item, int position);
}
