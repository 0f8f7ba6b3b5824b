/*
 * Immutable version record decoded from JSON, where only major is required and others default.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BackendVersion(
    val major: Int,
    val minor: Int = 0,
    val patch: Int = 0,
    val qualifier: String = ""
)
