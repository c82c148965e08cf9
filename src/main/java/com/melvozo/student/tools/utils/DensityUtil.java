package com.melvozo.student.tools.utils;

/** dp / pixel helpers under another name; see tools.helper.DensityUtils. */
public class DensityUtil extends com.melvozo.student.tools.helper.DensityUtils {
}
