package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [BookmarkContentJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class BookmarkContent(
    val content: List<BookmarkResponse> = emptyList()
)
