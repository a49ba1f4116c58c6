/*
 * Supplies the parameters a feed write sends.
 */
package app.feed.write;

import com.navercorp.nng.android.sdk.api.entity.community.FeedSimpleWriteParam;

public interface WriteParamHolder {
    FeedSimpleWriteParam getWriteParam();
}
