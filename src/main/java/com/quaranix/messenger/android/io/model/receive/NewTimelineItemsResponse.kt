package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [NewTimelineItemsResponseJsonAdapter]: one page of new items. */
@JsonClass(generateAdapter = true)
data class NewTimelineItemsResponse<T>(
    val page: T
)
