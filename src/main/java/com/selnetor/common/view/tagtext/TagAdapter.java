/*
 * Holds the caller's list by reference and builds one view per item through getView.
 * notifyDataChanged runs the callback that TagFlowLayout.setAdapter installs, so it only works
 * once the adapter is attached.
 */
package com.selnetor.common.view.tagtext;

import android.view.View;

import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout from a list; notifyDataChanged rebuilds them.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private Runnable mOnDataChanged;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    int getCount() {
        return mTagDatas.size();
    }

    T getItem(int position) {
        return mTagDatas.get(position);
    }

    void setOnDataChanged(Runnable onDataChanged) {
        mOnDataChanged = onDataChanged;
    }

    public void notifyDataChanged() {
        mOnDataChanged.run();
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
