/*
 * Holds a file's name, path, size and last-modified time, plus an in-memory thumbnail view and
 * bitmap. writeToParcel and the Parcel constructor both use the order size, path, name, time. The
 * thumbnail view and bitmap are never written, so a copy rebuilt from a Parcel has both as null.
 */
package com.melvozo.student.common.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.melvozo.student.common.ui.imageview.ContrastImageView;

public class FileInfo implements Parcelable {

    /**
     * 文件名
     */
    private String fileName;
    /**
     * 文件路径
     */
    private String filePath;

    private long fileSize;

    private long lastModified;

    public ContrastImageView getThumbnailView() {
        return thumbnailView;
    }

    public void setThumbnailView(ContrastImageView thumbnailView) {
        this.thumbnailView = thumbnailView;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Only in memory: the Parcel methods skip this view and the bitmap below, so neither one
     * survives a Parcel round trip.
     */
    private ContrastImageView thumbnailView;

    private Bitmap bitmap;

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public FileInfo() {}


    public static final Creator<FileInfo> CREATOR = new FileInfoCreator();

    @Override
    public int describeContents() {return 0;}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in the Parcel constructor, or the values land
        // in the wrong fields.
        dest.writeLong(this.fileSize);
        dest.writeString(this.filePath);
        dest.writeString(this.fileName);
        dest.writeLong(this.lastModified);
    }

    /**
     * Reads size, path, name and time in the order writeToParcel wrote them. Both the thumbnail
     * and the bitmap stay null.
     */
    protected FileInfo(Parcel in) {
        this.fileSize = in.readLong();
        this.filePath = in.readString();
        this.fileName = in.readString();
        this.lastModified = in.readLong();
    }
}
