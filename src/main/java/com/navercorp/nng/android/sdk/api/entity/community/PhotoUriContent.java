package com.navercorp.nng.android.sdk.api.entity.community;

import android.net.Uri;

/**
 * A photo to upload, by its Uri.
 */
public class PhotoUriContent {
    public final Uri uri;

    public PhotoUriContent(Uri uri) {
        this.uri = uri;
    }
}
