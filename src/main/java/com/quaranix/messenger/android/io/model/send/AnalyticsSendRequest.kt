package com.quaranix.messenger.android.io.model.send

import app.content.AnalyticsEntity
import app.worker.ResponseUtils.Companion.toAnalyticsRequests
import com.squareup.moshi.JsonClass

/** Server model read and written by [AnalyticsSendRequestJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class AnalyticsSendRequest(
    val time: String = "",
    val payload: AnalyticsPayloadRequest
) {
    companion object {
        /** One request per stored event, in order (ResponseUtils' mapping). */
        fun mapFromGroup(events: List<AnalyticsEntity>) = events.toAnalyticsRequests()
    }
}
