/*
 * Carries an error reply in which every field is nullable. Omitted arguments take defaults, such
 * as 0L for timestamp and null for errorStatus.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ErrorResponse(
    val errorStatus: ErrorStatus? = null,
    val requestUri: String? = "",
    val timestamp: Long? = 0L,
    val message: String? = "",
    val httpStatusReasonPhrase: String? = "",
)
