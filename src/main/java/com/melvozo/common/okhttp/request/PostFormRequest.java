package com.melvozo.common.okhttp.request;

/**
 * Form request type; its progress listener is FormProgressListener.
 */
public class PostFormRequest extends OkHttpRequest
{

}
