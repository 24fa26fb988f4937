/*
 * Wraps another body and passes its type and length through. writeTo puts a counting sink between
 * that body and the real sink.
 */
package com.belsalin.hsl.utils.http.httpquest;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Reports how much of a request body has been written.
 */
public class ProgressRequestBody extends RequestBody {

    private final RequestBody requestBody;
    private final ProgressCallBack progressCallBack;

    public ProgressRequestBody(RequestBody requestBody, ProgressCallBack progressCallBack) {
        this.requestBody = requestBody;
        this.progressCallBack = progressCallBack;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final long total = contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Called once per chunk. For example, 100000 bytes written as 60000 and then 40000
                // report 60000 and then 100000, and the second call has done set to true. If
                // contentLength is -1 for an unknown length, done never becomes true.
                progressCallBack.onLoading(written, total, written == total, false);
            }
        });
        requestBody.writeTo(bufferedSink);
        // Flushes the wrapper's buffer so the last bytes reach the sink, and their progress call
        // fires, before this method returns.
        bufferedSink.flush();
    }
}
