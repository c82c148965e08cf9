package com.melvozo.student.tools.helper;

/** JSON helpers under another name; see tools.helper.JsonUtils. */
public class JsonUtil extends com.melvozo.student.tools.helper.JsonUtils {
}
