/*
 * Request type whose class initializer parses a UTF-8 JSON MediaType when loaded.
 */
package com.melvozo.common.okhttp.request;

import okhttp3.MediaType;

public class PostStringRequest extends OkHttpRequest
{
    static
    {
        MediaType.parse("application/json;charset=utf-8");
    }

}
