package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

/** The point of a teaser image that stays in view when it is cropped. */
@JsonClass(generateAdapter = true)
data class FocalPoint(
    val x: Double,
    val y: Double,
)
