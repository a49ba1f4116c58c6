/*
 * Takes the upload's metadata for a photo key and supplies the photos to upload, keyed by string.
 */
package app.feed.write;

import com.navercorp.nng.android.sdk.api.entity.community.PhotoMetadata;
import com.navercorp.nng.android.sdk.api.entity.community.PhotoUriContent;

import java.util.Map;

public interface PhotoMetadataHolder {
    void applyPhotoMetadata(String key, PhotoMetadata metadata);

    Map<String, PhotoUriContent> getPhotoContents();
}
