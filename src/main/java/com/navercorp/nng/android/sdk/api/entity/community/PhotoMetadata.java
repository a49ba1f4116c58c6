package com.navercorp.nng.android.sdk.api.entity.community;

/**
 * What the upload reports of a photo: a() height, b() size, c() url and d() width.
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

    public int a() {
        return height;
    }

    public long b() {
        return size;
    }

    public String c() {
        return url;
    }

    public int d() {
        return width;
    }
}
