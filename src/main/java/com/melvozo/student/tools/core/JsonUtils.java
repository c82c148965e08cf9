package com.melvozo.student.tools.core;

/** JSON helpers: see tools.helper.JsonUtils; the same class under another name. */
public class JsonUtils extends com.melvozo.student.tools.helper.JsonUtils {
}
