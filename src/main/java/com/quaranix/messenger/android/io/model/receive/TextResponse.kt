/*
 * Holds one optional text value read from a JSON object.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TextResponse(
    val text: String?,
)
