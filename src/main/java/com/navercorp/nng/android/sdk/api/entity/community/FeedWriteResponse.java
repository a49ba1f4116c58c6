package com.navercorp.nng.android.sdk.api.entity.community;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer to a feed write. Nothing here reads its fields, so it carries none.
 */
public class FeedWriteResponse implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    public static final Creator<FeedWriteResponse> CREATOR = new Creator<FeedWriteResponse>() {
        @Override
        public FeedWriteResponse createFromParcel(Parcel in) {
            return new FeedWriteResponse();
        }

        @Override
        public FeedWriteResponse[] newArray(int size) {
            return new FeedWriteResponse[size];
        }
    };
}
