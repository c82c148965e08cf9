/*
 * Request type whose class initializer parses an application/octet-stream MediaType when loaded.
 */
package com.melvozo.common.okhttp.request;

import okhttp3.MediaType;

public class PostFileRequest extends OkHttpRequest
{

    static
    {
        MediaType.parse("application/octet-stream");
    }



}
