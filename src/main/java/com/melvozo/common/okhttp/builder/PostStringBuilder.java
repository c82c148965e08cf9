/*
 * Empty builder that extends OkHttpRequestBuilder with itself as type argument.
 */
package com.melvozo.common.okhttp.builder;

public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder>
{
}
