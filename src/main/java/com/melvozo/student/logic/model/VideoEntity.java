/*
 * Holds a video title, two URL strings and two boolean options, and passes them between Android
 * components in a Parcel. writeToParcel and the Parcel constructor handle the same five fields in
 * the same order.
 */
package com.melvozo.student.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoEntity implements Parcelable {
	public static final String TAG = VideoEntity.class.getSimpleName();
    /**
     * Android rebuilds objects through this field by its name, so it must stay public static final
     * and named CREATOR.
     */
    public static final Creator<VideoEntity> CREATOR = new Creator<VideoEntity>() {
        @Override
        public VideoEntity createFromParcel(Parcel in) {
            return new VideoEntity(in);
        }

        @Override
        public VideoEntity[] newArray(int size) {
            return new VideoEntity[size];
        }
    };

    /**
	 * @return the isFullScreen
	 */
	public boolean isFullScreen() {
		return isFullScreen;
	}

	private String title;
    private String videoUrl;
    private String backgroundUrl;
    private boolean isShare;
    private boolean isFullScreen;

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    /**
	 * @param isFullScreen the isFullScreen to set
	 */
	public void setFullScreen(boolean isFullScreen) {
		this.isFullScreen = isFullScreen;
	}

	/**
	 * Strings stay null and both flags stay false until the setters run.
	 */
	public VideoEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.videoUrl);
        dest.writeString(this.backgroundUrl);
        // The booleans are written as single bytes, 1 or 0, after the three strings. The reader
        // takes the strings first and treats any non-zero byte as true.
        dest.writeByte(this.isShare ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFullScreen?(byte) 1 : (byte) 0);
    }

    /**
     * Reads title, videoUrl and backgroundUrl, then the share byte and the full-screen byte,
     * exactly as writeToParcel wrote them. A string written as null comes back as null.
     */
    protected VideoEntity(Parcel in) {
        this.title = in.readString();
        this.videoUrl = in.readString();
        this.backgroundUrl = in.readString();
        this.isShare = in.readByte() != 0;
        this.isFullScreen = in.readByte()!=0;
    }
}
