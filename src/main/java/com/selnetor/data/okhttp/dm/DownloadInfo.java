package com.selnetor.data.okhttp.dm;

/**
 * The download a DownloadListener callback reports on; no callback reads anything from it.
 */
public class DownloadInfo {
}
