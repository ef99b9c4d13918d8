/*
 * Callback interface with one argument-less method, nextTask, returning nothing.
 */
package com.selnetor.data.okhttp.dm;

public interface DownloadNextTaskListener {
    void nextTask();
}
