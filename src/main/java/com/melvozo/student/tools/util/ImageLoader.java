package com.melvozo.student.tools.util;

/** Image loading: see tools.helper.ImageLoader; the same class under another name. */
public class ImageLoader extends com.melvozo.student.tools.helper.ImageLoader {
}
