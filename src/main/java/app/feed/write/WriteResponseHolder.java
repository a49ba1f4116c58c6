/*
 * Receives the response once a feed write has run.
 */
package app.feed.write;

import com.navercorp.nng.android.sdk.api.entity.community.FeedWriteResponse;

public interface WriteResponseHolder {
    void setWriteResponse(FeedWriteResponse response);
}
