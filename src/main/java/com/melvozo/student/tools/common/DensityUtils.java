package com.melvozo.student.tools.common;

/** dp / pixel helpers under another name; see tools.helper.DensityUtils. */
public class DensityUtils extends com.melvozo.student.tools.helper.DensityUtils {
}
