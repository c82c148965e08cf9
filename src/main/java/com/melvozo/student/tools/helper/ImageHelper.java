package com.melvozo.student.tools.helper;

/** Image loading under another name; see tools.helper.ImageLoader. */
public class ImageHelper extends com.melvozo.student.tools.helper.ImageLoader {
}
