/*
 * Holds an image's nullable url and alt text; Serializable for Java serialization.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ImageResponse(
    val url: String?,
    val alt: String?
) : Serializable
