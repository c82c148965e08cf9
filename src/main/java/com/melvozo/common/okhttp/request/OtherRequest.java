/*
 * Request type whose class initializer parses an application/json MediaType when loaded.
 */
package com.melvozo.common.okhttp.request;

import okhttp3.MediaType;

public class OtherRequest extends OkHttpRequest
{
    static
    {
        MediaType.parse("application/json");
    }
}
