package com.melvozo.student.tools.util;

/** The device object store under another name; see tools.helper.CacheStore. */
public class CacheStore extends com.melvozo.student.tools.helper.CacheStore {
}
