package com.melvozo.student.tools.helpers;

/** The device object store under another name; see tools.helper.CacheStore. */
public class FileCacheUtil extends com.melvozo.student.tools.helper.CacheStore {
}
