package com.quaranix.messenger.android.io.model.receive

import com.quaranix.messenger.android.io.persistence.data.Bookmark
import com.squareup.moshi.JsonClass

/** Server model read and written by [BookmarkingWidgetSettingsResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class BookmarkingWidgetSettingsResponse(
    override val _hideMobile: Boolean? = null,
    val _title: String? = null,
    val _bookmarks: List<Bookmark> = emptyList()
) : WidgetSettingsResponse(_hideMobile)
