package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

/** A kudos post's type and the ids of the senders it praises. */
@JsonClass(generateAdapter = true)
data class PraiseData(
    val type: String,
    val senderIds: List<String>,
) {
    /** The kudos type as the kudos line names it (its translated word comes from praise.getPraiseText). */
    val text: String get() = type
}
