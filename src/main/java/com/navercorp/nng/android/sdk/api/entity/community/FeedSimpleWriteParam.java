/*
 * Carries the image of a simple feed write across a Parcel. writeToParcel writes url, width,
 * height and size in that order. The protected Parcel constructor reads them back in the same
 * order, and CREATOR is the entry Android uses to call it. The setters fill the fields before the
 * write is sent.
 */
package com.navercorp.nng.android.sdk.api.entity.community;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The parameters of a simple feed write: its image's url, width, height and size.
 */
public class FeedSimpleWriteParam implements Parcelable {
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    /**
     * A long, unlike width and height, so sizes above Integer.MAX_VALUE fit.
     */
    private long imageSize;

    public FeedSimpleWriteParam() {
    }

    /**
     * The reads must match writeToParcel field for field. Swapping readInt and readLong here would
     * shift every later value.
     */
    protected FeedSimpleWriteParam(Parcel in) {
        imageUrl = in.readString();
        imageWidth = in.readInt();
        imageHeight = in.readInt();
        imageSize = in.readLong();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public long getImageSize() {
        return imageSize;
    }

    public void setImageSize(long imageSize) {
        this.imageSize = imageSize;
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(imageUrl);
        parcel.writeInt(imageWidth);
        parcel.writeInt(imageHeight);
        // writeLong pairs with readLong in the constructor; an int here would misread the size.
        parcel.writeLong(imageSize);
    }

    /**
     * Android finds a Parcelable's creator through this public static field named CREATOR.
     */
    public static final Creator<FeedSimpleWriteParam> CREATOR = new Creator<FeedSimpleWriteParam>() {
        @Override
        public FeedSimpleWriteParam createFromParcel(Parcel in) {
            return new FeedSimpleWriteParam(in);
        }

        @Override
        public FeedSimpleWriteParam[] newArray(int size) {
            return new FeedSimpleWriteParam[size];
        }
    };
}
