package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [ForbiddenErrorResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class ForbiddenErrorResponse(
    val errorCode: String = "",
    val blockingTimeLeft: Long? = null
) {
    // The block's time left (blockingTimeLeft, in seconds) in whole hours, minutes and seconds.
    val blockedHours: Long get() = (blockingTimeLeft ?: 0L) / 3600
    val blockedMinutes: Long get() = (blockingTimeLeft ?: 0L) / 60
    val blockedSeconds: Long get() = blockingTimeLeft ?: 0L
}
