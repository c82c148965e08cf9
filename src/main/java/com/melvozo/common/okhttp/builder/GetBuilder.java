/*
 * Empty request builder, typed to itself, that carries the HasParamsable marker.
 */
package com.melvozo.common.okhttp.builder;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements HasParamsable
{
}
