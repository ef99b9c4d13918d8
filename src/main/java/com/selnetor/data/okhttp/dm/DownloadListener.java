/*
 * No-op callbacks for download progress, finish and error; subclasses override only needed hooks.
 */
package com.selnetor.data.okhttp.dm;

public class DownloadListener {
    public DownloadListener() {
    }

    public void onProgress(DownloadInfo downloadInfo) {}

    public void onFinish(DownloadInfo downloadInfo) {}

    public void onError(DownloadInfo downloadInfo) {}
}
