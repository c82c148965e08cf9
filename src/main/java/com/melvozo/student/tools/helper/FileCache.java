package com.melvozo.student.tools.helper;

/** The device object store under another name; see tools.helper.CacheStore. */
public class FileCache extends com.melvozo.student.tools.helper.CacheStore {
}
