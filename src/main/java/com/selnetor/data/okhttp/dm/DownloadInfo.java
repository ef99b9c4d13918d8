package com.selnetor.data.okhttp.dm;

/**
 * The download a DownloadListener callback reports on. Nothing reads its state yet.
 */
public class DownloadInfo {
}
