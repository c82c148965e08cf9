package com.melvozo.student.tools.scan.util;

/** dp / pixel helpers under another name; see tools.helper.DensityUtils. */
public class DensityUtils extends com.melvozo.student.tools.helper.DensityUtils {
}
