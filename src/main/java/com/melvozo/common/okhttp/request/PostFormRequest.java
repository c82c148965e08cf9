package com.melvozo.common.okhttp.request;

/**
 * Form request type; its progress listener is PostFormRequest$1.
 */
public class PostFormRequest extends OkHttpRequest
{

}
