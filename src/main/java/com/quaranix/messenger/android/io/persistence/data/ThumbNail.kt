/*
 * Holds a thumbnail's URL, which JSON must supply as non-null.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThumbNail(
    val url: String,
)
