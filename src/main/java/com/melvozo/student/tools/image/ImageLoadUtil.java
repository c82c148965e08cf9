package com.melvozo.student.tools.image;

/** Image loading under another name; see tools.helper.ImageLoader. */
public class ImageLoadUtil extends com.melvozo.student.tools.helper.ImageLoader {
}
