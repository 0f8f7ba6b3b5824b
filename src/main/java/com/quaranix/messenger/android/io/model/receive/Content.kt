/*
 * Holds one language, body and teaser; ContentJsonAdapter converts it to and from JSON.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Content(
    val language: String,
    val body: String,
    val teaser: Teaser,
)
