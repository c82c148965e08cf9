package com.melvozo.student.common.help;

import android.content.Context;
import android.provider.MediaStore;

import com.melvozo.student.common.model.FileInfo;

import java.util.List;

/** The device's videos, newest first, filled like MediaFileHelper's entries (path, id, size). */
public class VideoHelper {

    public static List<FileInfo> getVideoFiles(Context context) {
        return MediaFileHelper.query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATE_ADDED + " DESC");
    }
}
