/*
 * Holds a forbidden-error body with a required errorStatus and an optional message.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ForbiddenErrorPollWidgetResponse(
    val errorStatus: String,
    val message: String?
)
