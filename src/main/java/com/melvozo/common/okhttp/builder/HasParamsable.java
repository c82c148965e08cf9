/*
 * Empty marker interface, implemented here by GetBuilder and PostFormBuilder.
 */
package com.melvozo.common.okhttp.builder;

public interface HasParamsable
{
}
