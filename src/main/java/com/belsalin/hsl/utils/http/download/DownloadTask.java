package com.belsalin.hsl.utils.http.download;

/**
 * One download, reported through DownloadTaskListener.
 */
public class DownloadTask {
}
