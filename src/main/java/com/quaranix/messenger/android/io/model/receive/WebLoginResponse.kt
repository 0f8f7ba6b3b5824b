/*
 * Moshi-mapped holder of two nullable strings, email and slug.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class WebLoginResponse(
    val email: String?,
    val slug: String?,
)
