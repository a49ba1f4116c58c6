/*
 * Holds a single-photo feed post draft: write parameters, upload state, image quality and the
 * server response, and can be written to and restored from a Parcel. The parameter constructor
 * registers two steps, photo upload then API call, for the step state kept in BaseFeedWriteModel.
 * getPhotoContents exposes the image from writeParam as a one-entry map, applyPhotoMetadata copies
 * uploaded photo data back into writeParam, and setWriteResponse stores the result.
 */
package app.feed.write;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.navercorp.nng.android.sdk.api.entity.community.FeedSimpleWriteParam;
import com.navercorp.nng.android.sdk.api.entity.community.FeedWriteResponse;
import com.navercorp.nng.android.sdk.api.entity.community.PhotoMetadata;
import com.navercorp.nng.android.sdk.api.entity.community.PhotoUriContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FeedWriteDraft extends BaseFeedWriteModel implements
        Parcelable,
        WriteParamHolder,
        WriteResponseHolder,
        PhotoMetadataHolder {
    public String description;
    public FeedSimpleWriteParam writeParam;
    public int uploadState;
    /**
     * Default of 75 applies to new drafts; the Parcel constructor overwrites it with the saved
     * value.
     */
    public int imageQuality = 75;
    public FeedWriteResponse writeResponse;
    /**
     * Built lazily in getPhotoContents and never parcelled, so a restored draft rebuilds it from
     * writeParam.
     */
    public Map<String, PhotoUriContent> photoContents = null;

    public FeedWriteDraft() {
    }

    /**
     * Steps run in list order: photo upload first, then the API call.
     */
    public FeedWriteDraft(FeedSimpleWriteParam param) {
        this.writeParam = param;

        ArrayList<FeedWriteStep> steps = new ArrayList<>();
        steps.add(FeedWriteStep.PHOTO_UPLOAD);
        steps.add(FeedWriteStep.API_CALL);
        setSteps(steps);
    }

    @Override
    public FeedSimpleWriteParam getWriteParam() {
        return writeParam;
    }

    @Override
    public void setWriteResponse(FeedWriteResponse response) {
        this.writeResponse = response;
    }

    @Override
    public void applyPhotoMetadata(String key, PhotoMetadata metadata) {
        // The key is ignored, so every call overwrites the same image fields and the last call
        // wins. writeParam must be non-null.
        writeParam.setImageUrl(metadata.getUrl());
        writeParam.setImageWidth(metadata.getWidth());
        writeParam.setImageHeight(metadata.getHeight());
        writeParam.setImageSize(metadata.getSize());
    }

    @Override
    public Map<String, PhotoUriContent> getPhotoContents() {
        if (photoContents == null) {
            photoContents = new HashMap<>();

            // With a null or empty URL the cached map stays empty, and later URL changes are not
            // picked up. The entry key is the content's hashCode as a string.
            String imageUrl = writeParam.getImageUrl();
            if (imageUrl != null && imageUrl.length() != 0) {
                PhotoUriContent content = new PhotoUriContent(Uri.parse(imageUrl));
                photoContents.put(String.valueOf(content.hashCode()), content);
            }
        }

        return photoContents;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The three base-class fields come first, then this class's fields; the Parcel constructor
        // must read them in exactly this order.
        parcel.writeSerializable(writeSteps);
        parcel.writeInt(stepIndex);
        parcel.writeSerializable(stepStates);
        parcel.writeString(description);
        parcel.writeParcelable(writeParam, flags);
        parcel.writeInt(uploadState);
        parcel.writeInt(imageQuality);
        parcel.writeParcelable(writeResponse, flags);
    }

    public static final Creator<FeedWriteDraft> CREATOR = new Creator<FeedWriteDraft>() {
        @Override
        public FeedWriteDraft createFromParcel(Parcel in) {
            return new FeedWriteDraft(in);
        }

        @Override
        public FeedWriteDraft[] newArray(int size) {
            return new FeedWriteDraft[size];
        }
    };

    /**
     * super(parcel) reads the base fields, then the rest in writeToParcel order; photoContents
     * stays null until first requested.
     */
    public FeedWriteDraft(Parcel parcel) {
        super(parcel);
        this.description = parcel.readString();
        this.writeParam = parcel.readParcelable(FeedSimpleWriteParam.class.getClassLoader());
        this.uploadState = parcel.readInt();
        this.imageQuality = parcel.readInt();
        this.writeResponse = parcel.readParcelable(FeedWriteResponse.class.getClassLoader());
    }
}
