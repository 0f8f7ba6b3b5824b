package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/** One page of the user's saved bookmarks (GET web/bookmarks), as SavedBookmarkRepository reads it. */
@Keep
@JsonClass(generateAdapter = true)
data class SavedBookmarksResponse(
    val content: List<SavedBookmarksContentResponse>?,
    val totalElements: Long = 0L,
    val last: Boolean? = null,
    val pageable: PageableResponse = PageableResponse(),
)
