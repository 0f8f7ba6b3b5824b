package com.quaranix.messenger.android.io.model.send

import com.squareup.moshi.JsonClass

/** Server model read and written by [TimeTrackingRequestJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class TimeTrackingRequest(
    val time: String = "",
    val payload: TimeTrackingPayloadRequest
)

/** The same request item under the name SaveTimeTrackingAction gives it (the list saveTimeTracking sends). */
typealias TimeTracking = TimeTrackingRequest
