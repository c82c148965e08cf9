/*
 * Gson TypeToken subclass capturing the generic type List<String> so it can be given at runtime.
 */
package com.melvozo.common.util;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListType extends TypeToken<List<String>> {
}
