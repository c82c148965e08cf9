/*
 * Empty class with no fields, constructors or methods.
 */
package com.melvozo.common.okhttp.request;

public class RequestCall
{
}
