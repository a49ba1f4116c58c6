/*
 * Robolectric tests of FeedWriteDraft over a FeedSimpleWriteParam. They check its fixed step list,
 * that photo metadata from the upload lands in the caller's own param object, and that its photo
 * contents map is built once and then returned unchanged. A Parcel round trip must bring back both
 * BaseFeedWriteModel's fields and the draft's own.
 */
package app.feed.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;

import com.navercorp.nng.android.sdk.api.entity.community.FeedSimpleWriteParam;
import com.navercorp.nng.android.sdk.api.entity.community.FeedWriteResponse;
import com.navercorp.nng.android.sdk.api.entity.community.PhotoMetadata;
import com.navercorp.nng.android.sdk.api.entity.community.PhotoUriContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedWriteDraftTest {

    @Test
    public void draftHasStepsTakesMetadataAndBuildsPhotoContentsOnce() {
        FeedSimpleWriteParam param = new FeedSimpleWriteParam();
        // The draft works on this param itself: the checks below read param, not a copy.
        FeedWriteDraft draft = new FeedWriteDraft(param);
        assertEquals(Arrays.asList(FeedWriteStep.PHOTO_UPLOAD, FeedWriteStep.API_CALL), draft.writeSteps);

        draft.applyPhotoMetadata("key", new PhotoMetadata("file:///photo.png", 640, 480, 1234L));
        assertEquals("file:///photo.png", param.getImageUrl());
        assertEquals(640, param.getImageWidth());
        assertEquals(480, param.getImageHeight());
        assertEquals(1234L, param.getImageSize());

        // One entry, whose Uri is parsed from the image url set above.
        Map<String, PhotoUriContent> contents = draft.getPhotoContents();
        assertEquals(1, contents.size());
        assertEquals(Uri.parse("file:///photo.png"), contents.values().iterator().next().uri);
        // Clearing the url after the first call changes nothing; the same map comes back, so it is
        // built once.
        param.setImageUrl(null);
        assertSame(contents, draft.getPhotoContents());

        // A fresh draft with a null, then an empty, url has no photos.
        assertTrue(new FeedWriteDraft(param).getPhotoContents().isEmpty());
        param.setImageUrl("");
        assertTrue(new FeedWriteDraft(param).getPhotoContents().isEmpty());
    }

    @Test
    public void draftComesBackFromParcel() {
        FeedSimpleWriteParam param = new FeedSimpleWriteParam();
        param.setImageUrl("file:///photo.png");
        param.setImageWidth(640);
        param.setImageHeight(480);
        param.setImageSize(1234L);
        FeedWriteDraft draft = new FeedWriteDraft(param);
        // Each field gets a value other than its default, so a field the parcel drops shows up as
        // a mismatch.
        draft.stepIndex = 1;
        draft.stepStates.put(FeedWriteStep.PHOTO_UPLOAD, "done");
        draft.description = "text of the feed";
        draft.uploadState = 3;
        draft.imageQuality = 90;
        draft.setWriteResponse(new FeedWriteResponse());

        Parcel parcel = Parcel.obtain();
        // Reading must start where writing did, so the position goes back to 0 first. recycle
        // returns the Parcel to Android's pool.
        draft.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        FeedWriteDraft restored = FeedWriteDraft.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(draft.writeSteps, restored.writeSteps);
        assertEquals(1, restored.stepIndex);
        // stepStates travels as a serialized HashMap keyed by the enum; equals compares it entry
        // by entry.
        assertEquals(draft.stepStates, restored.stepStates);
        assertEquals("text of the feed", restored.description);
        assertEquals("file:///photo.png", restored.getWriteParam().getImageUrl());
        assertEquals(640, restored.writeParam.getImageWidth());
        assertEquals(480, restored.writeParam.getImageHeight());
        assertEquals(1234L, restored.writeParam.getImageSize());
        assertEquals(3, restored.uploadState);
        assertEquals(90, restored.imageQuality);
        // FeedWriteResponse carries no fields, so only its presence can be checked.
        assertNotNull(restored.writeResponse);
    }
}
