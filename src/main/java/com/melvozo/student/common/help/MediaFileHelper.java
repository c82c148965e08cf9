package com.melvozo.student.common.help;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.melvozo.student.common.model.FileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media through MediaStore for the photo and video pickers. The FileInfo it
 * gives is filled as its readers use it: fileName holds the file's full path, fileSize the media
 * row id (the thumbnail lookup key) and lastModified the size in bytes (the 10 MB check).
 */
public class MediaFileHelper {

    /** All images, newest first. */
    public static List<FileInfo> getImages(Context context) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    /** The picked file behind a content or file uri; the path alone when the resolver has no row. */
    public static FileInfo getFileInfo(Context context, Uri uri) {
        if (uri != null && "content".equals(uri.getScheme())) {
            List<FileInfo> list = query(context, uri, null);
            if (!list.isEmpty()) return list.get(0);
        }
        FileInfo info = new FileInfo();
        String path = uri == null ? null : uri.getPath();
        info.setFileName(path);
        info.setFilePath(path);
        if (path != null) info.setLastModified(new File(path).length());
        return info;
    }

    static List<FileInfo> query(Context context, Uri uri, String order) {
        List<FileInfo> list = new ArrayList<>();
        String[] columns = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, columns, null, null, order);
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null) continue;
                FileInfo info = new FileInfo();
                info.setFileName(path);
                info.setFilePath(path);
                info.setFileSize(cursor.getLong(0));
                info.setLastModified(cursor.getLong(2));
                list.add(info);
            }
        } catch (RuntimeException e) {
            // no media provider or no permission: an empty list
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }
}
