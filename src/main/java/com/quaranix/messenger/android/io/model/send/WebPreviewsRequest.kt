/*
 * Request body holding optional video and link preview lists, each empty when omitted and allowed
 * to be null.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.quaranix.messenger.android.io.model.LinkPreviewResponse
import com.quaranix.messenger.android.io.model.receive.VideoPreviewResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WebPreviewsRequest(
    val videoPreviews: List<VideoPreviewResponse>? = emptyList(),
    val linkPreviews: List<LinkPreviewResponse>? = emptyList()
)
