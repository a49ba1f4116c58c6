package com.navercorp.nng.android.sdk.api.entity.community;

/**
 * What the upload reports of a photo: its url, width, height and size.
 */
public class PhotoMetadata {
    private final String url;
    private final int width;
    private final int height;
    private final long size;

    public PhotoMetadata(String url, int width, int height, long size) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.size = size;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }
}
