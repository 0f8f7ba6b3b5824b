package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

/** Width and height of a teaser medium. */
@JsonClass(generateAdapter = true)
data class Dimension(
    val width: Double,
    val height: Double,
)
