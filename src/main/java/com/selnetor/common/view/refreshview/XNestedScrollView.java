package com.selnetor.common.view.refreshview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * The scroll view that holds a page's content inside an XRefreshView; the refresh view follows its
 * scrolling to load more.
 */
public class XNestedScrollView extends NestedScrollView {

    public XNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
