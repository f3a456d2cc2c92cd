/*
 * Wraps an OkHttp request body so that each chunk written to the network is counted, and the
 * running total is reported with the wrapped body's length to a weakly held progress listener.
 * writeTo builds a CountingSink around the sink OkHttp supplies, buffers it, and lets the wrapped
 * body write through it. Content type and length come straight from the wrapped body.
 */
package com.easefun.polyv.foundationsdk.net;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 监听上传文件进度的RequestBody
 */
public class PolyvCountingRequestBody extends RequestBody {
    private RequestBody mRequestBody;
    private WeakReference<PolyvRfProgressListener> mProgressListener;
    private CountingSink mCountingSink;

    public PolyvCountingRequestBody(RequestBody requestBody, WeakReference<PolyvRfProgressListener> progressListener) {
        mRequestBody = requestBody;
        mProgressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        //包装完成的BufferedSink
        mCountingSink = new CountingSink(sink);
        BufferedSink sinkBuf = Okio.buffer(mCountingSink);
        //写入
        mRequestBody.writeTo(sinkBuf);
        //必须调用flush，否则最后一部分数据可能不会被写入
        sinkBuf.flush();
    }

    /**
     * A new CountingSink is made on each writeTo call, so bytesWritten restarts at zero whenever
     * the body is written again.
     */
    class CountingSink extends ForwardingSink {
        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            // If the listener has been collected, progress is skipped. For a 10192-byte body
            // written as 8192 and then 2000 bytes, the listener gets 8192/10192 and then
            // 10192/10192.
            if (mProgressListener.get() != null) {
                mProgressListener.get().onProgress(bytesWritten, contentLength());
            }
        }
    }
}
