package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.send.StoryPublisher
import com.quaranix.messenger.android.io.persistence.data.Page
import com.squareup.moshi.JsonClass

/**
 * A pinned story (GET stories/views/pinned): its id and title. FeedRepository attaches the publishing user's contact
 * or the publishing page after loading; those two are not part of the JSON.
 */
@Keep
@JsonClass(generateAdapter = true)
data class FeaturedPostResponse(
    val publisher: StoryPublisher,
    val id: String = "",
    val title: String? = null,
) {
    @Transient
    var contactResponse: ContactResponse? = null

    @Transient
    var page: Page? = null
}
