package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [SubscriptionsSendersResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class SubscriptionsSendersResponse(
    val page: ContentResponse<SenderItemResponse>,
    val data: FavoriteData
)
