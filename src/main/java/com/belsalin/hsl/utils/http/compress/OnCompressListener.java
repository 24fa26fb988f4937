/*
 * Callbacks for a compression job: start, progress as a size and a progress count, the resulting
 * FileParam list on success, or a Throwable on failure.
 */
package com.belsalin.hsl.utils.http.compress;

import com.belsalin.hsl.utils.http.httpquest.FileParam;

import java.util.ArrayList;

public interface OnCompressListener {
    void onStart();

    void onLoading(int size,long progress);

    void onSuccess(ArrayList<FileParam> fileParams);

    void onError(Throwable e);

}
