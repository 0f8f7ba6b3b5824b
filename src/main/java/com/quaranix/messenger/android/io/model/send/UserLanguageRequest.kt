/*
 * Request body carrying one required language string that can be reassigned.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UserLanguageRequest(
    var language: String
)
