/*
 * Carries the single username sent in a password reset request.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ResetPasswordRequest(
    val username: String
)
