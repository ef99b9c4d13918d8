/*
 * Builds a new vertical RecyclerView on each getView call and gives it whatever adapter setAdapter
 * stored last, so setAdapter must come before the dialog is built.
 */
package com.selnetor.common.view.dialogplus;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dialog content that is a vertical list of the adapter's rows.
 */
public class ListHolder implements DialogPlus.Holder {
    private RecyclerView.Adapter adapter;

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View getView(Context context) {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        return list;
    }
}
