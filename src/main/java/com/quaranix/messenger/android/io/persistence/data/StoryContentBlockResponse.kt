package com.quaranix.messenger.android.io.persistence.data

/**
 * One block of a story's content; Moshi picks the subtype by the "type" label (MessengerJsonCodec).
 */
abstract class StoryContentBlockResponse(
    val blockType: String,
    open val data: ContentBlockDataResponse,
) {
    abstract val type: String
}
