/*
 * Wraps another RequestBody so that each chunk it writes is counted and reported to a Listener,
 * together with the wrapped body's length. Content type and length come from the wrapped body, and
 * writeTo routes its output through a CountingSink. requestBody and listener must be set before
 * writeTo runs.
 */
package com.melvozo.common.okhttp.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class CountingRequestBody extends RequestBody
{


    protected RequestBody requestBody;
    protected Listener listener;
    protected CountingSink countingSink;



    @Override
    public long contentLength() {
        try {
            return requestBody.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // -1 after an IOException from the wrapped body, and listeners then receive -1 as the
        // length.
        return -1;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink bufferedSink;
        // A fresh CountingSink on each writeTo restarts the count at zero if the body is written
        // again.
        countingSink = new CountingSink(sink);
        bufferedSink = Okio.buffer(countingSink);
        requestBody.writeTo(bufferedSink);
        // Flush pushes the last buffered bytes through CountingSink, so the final progress report
        // fires before writeTo returns.
        bufferedSink.flush();
    }

    public interface Listener
    {
        void onRequestProgress(long bytesWritten, long contentLength);
    }

    protected final class CountingSink extends ForwardingSink
    {

        private long bytesWritten = 0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            // Bytes are forwarded before they are counted, so a report never exceeds what the
            // delegate accepted. contentLength() is queried again on every chunk.
            super.write(source, byteCount);
            bytesWritten += byteCount;
            listener.onRequestProgress(bytesWritten, contentLength());
        }
    }


}
