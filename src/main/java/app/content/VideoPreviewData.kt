package app.content

/**
 * The preview picture of a video widget (table video_preview_data, keyed by the widget id).
 */
data class VideoPreviewData(
    @JvmField val id: String?,
    @JvmField val thumbnailUrl: String?
) {
    companion object {
        /** No preview (the server returned none); has no id, so it is never stored. */
        @JvmField val EMPTY = VideoPreviewData(null, null)
    }
}
