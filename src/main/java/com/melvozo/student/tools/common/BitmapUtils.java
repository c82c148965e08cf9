package com.melvozo.student.tools.common;

/** Bitmap helpers under another name; see tools.helper.BitmapUtils. */
public class BitmapUtils extends com.melvozo.student.tools.helper.BitmapUtils {
}
