package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

/** A kudos post's type and the ids of the senders it praises. */
@JsonClass(generateAdapter = true)
data class PraiseData(
    val type: String,
    val senderIds: List<String>,
)
