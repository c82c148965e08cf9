/*
 * Sends a string as a JSON request body. The content type is fixed to application/json with UTF-8,
 * and writeTo encodes the string to UTF-8 bytes on each call and writes all of them to the sink.
 */
package com.melvozo.common.network;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;
import java.nio.charset.StandardCharsets;

import okio.BufferedSink;

public class PostJsonBody extends RequestBody {

    private static final MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
    private static final Charset charset = StandardCharsets.UTF_8;

    private final String content;

    public PostJsonBody(@NonNull String content) {
        this.content = content;
    }

    public static PostJsonBody create(@NonNull String content) {
        return new PostJsonBody(content);
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // Encoding happens on every write, so a body that is written twice, for example by an
        // interceptor and then for the network, is encoded twice.
        byte[] buffer = this.content.getBytes(charset);
        Objects.requireNonNull(buffer, "content == null");
        Util.checkOffsetAndCount(buffer.length, 0, buffer.length);
        sink.write(buffer, 0, buffer.length);
    }
}
