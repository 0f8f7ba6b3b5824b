/*
 * Carries a single required message string that Moshi serializes.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TimelineMessageData(
    val message: String,
)
