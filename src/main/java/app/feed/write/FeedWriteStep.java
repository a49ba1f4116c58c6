/*
 * The two steps of a feed write, in FeedWriteDraft's order.
 */
package app.feed.write;

public enum FeedWriteStep {
    PHOTO_UPLOAD,
    API_CALL
}
