/*
 * Empty abstract base whose type parameter names the concrete builder subclass.
 */
package com.melvozo.common.okhttp.builder;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder>
{
}
