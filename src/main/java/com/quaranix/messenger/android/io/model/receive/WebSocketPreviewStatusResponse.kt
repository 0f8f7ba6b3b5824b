package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [WebSocketPreviewStatusResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class WebSocketPreviewStatusResponse(
    val content: PreviewStatusContent
)
