/*
 * OkHttpRequest subtype with no members beyond the inherited requestId.
 */
package com.melvozo.common.okhttp.request;

public class GetRequest extends OkHttpRequest
{
}
