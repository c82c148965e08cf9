/*
 * Empty class with no fields, constructors or methods.
 */
package com.melvozo.common.okhttp.utils;

public class Exceptions
{
}
