/*
 * Wraps a single message string; Moshi generates its JSON adapter.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ShareRequestItemMessage(
    val message: String,
)
