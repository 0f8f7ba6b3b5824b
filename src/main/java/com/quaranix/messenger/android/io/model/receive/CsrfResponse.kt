/*
 * Holds three required strings: a token and two names tied to it.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CsrfResponse(
    val token: String,
    val parameterName: String,
    val headerName: String,
)
