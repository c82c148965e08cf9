/*
 * Adds nothing to GetBuilder and inherits its type argument and HasParamsable marker.
 */
package com.melvozo.common.okhttp.builder;

public class HeadBuilder extends GetBuilder
{


}
