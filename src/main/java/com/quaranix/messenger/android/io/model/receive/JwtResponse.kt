package com.quaranix.messenger.android.io.model.receive

import com.squareup.moshi.JsonClass

/** Server model read and written by [JwtResponseJsonAdapter]. */
@JsonClass(generateAdapter = true)
data class JwtResponse(
    val token: String? = null
)
