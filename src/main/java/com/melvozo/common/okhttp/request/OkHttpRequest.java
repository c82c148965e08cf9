/*
 * Abstract base holding the requestId that progress listeners pass to callbacks.
 */
package com.melvozo.common.okhttp.request;

public abstract class OkHttpRequest {
    protected int requestId;

}
