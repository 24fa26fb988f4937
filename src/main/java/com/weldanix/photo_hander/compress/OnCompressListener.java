/*
 * Callback contract for a compression task, reporting its start, progress by position, the
 * resulting file list, or an error.
 */
package com.weldanix.photo_hander.compress;

import java.util.ArrayList;

public interface OnCompressListener {
    void onStart();

    void onSuccess(ArrayList<String> fileList);

    void onError(Throwable e);

    void onLoading(int position, long sumRemaining);
}
