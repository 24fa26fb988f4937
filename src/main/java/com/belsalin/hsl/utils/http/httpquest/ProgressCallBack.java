package com.belsalin.hsl.utils.http.httpquest;

/**
 * Title : ProgressCallBack.java
 * @see ProgressRequestBody
 */
public interface ProgressCallBack {

    /**
     * 获取上传/下载频率单位:byte
     */
    long getRate();

    /**
     * 设置上传/下载频率单位:byte
     */
    void setRate(long rate);

    /**
     * 上传/下载前接口调用
     * @param bytesWritten 写入大小
     * @param contentLength 总大小
     * @param done 是否完成
     * @param isPre 是否预览
     */
    void onLoading(long bytesWritten, long contentLength, boolean done, boolean isPre);
}
