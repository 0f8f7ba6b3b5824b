/*
 * Describes a subscription; autoSubscribe and userId default to null and are optional, while the
 * other three are required.
 */
package com.quaranix.messenger.android.io.persistence.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class Subscription(
        val autoSubscribe: Boolean? = null,
        val senderId: String,
        val targetId: String,
        val targetType: String,
        val userId: String? = null
)
