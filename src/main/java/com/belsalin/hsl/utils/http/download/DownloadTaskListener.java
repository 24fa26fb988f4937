/*
 * Callbacks a DownloadTask reports through: progress and pause pass bps, total and progress,
 * success passes the downloaded File, and error passes an int code.
 */
package com.belsalin.hsl.utils.http.download;

import java.io.File;

/**
 * Title : DownloadTaskListener.java
 */
public interface DownloadTaskListener {

    void onDownloading(DownloadTask task, long bps, long total, double progress);
    void onPause(DownloadTask task, long bps, long total, double progress);
    void onDownloadSuccess(DownloadTask task, File file);
    void onError(DownloadTask task, int errCode);
    void onCancel(DownloadTask task);
}
