/*
 * Implements PostExecutionThread by returning RxAndroid's main-thread scheduler, so work scheduled
 * on it runs on Android's UI thread.
 */
package com.selnetor.data.executor;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 *  MainThread (UI 线程)
 */
public class UIThread implements PostExecutionThread {
    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();      //rx.android.schedulers
    }
}
