/*
 * Holds image metadata in which every constructor parameter has a default, so any JSON key may be
 * absent. isLoaded is exposed to Java as a plain mutable field rather than through accessors.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ImageSource(
    val width: Int? = null,
    val height: Int? = null,
    val url: String? = null,
    val alt: String? = null,
    val orientation: Int? = null,
    val originalMimeType: String? = null,
    val localUri: String? = null,
    @JvmField
    var isLoaded: Boolean = false,
    val modified: String? = null,
    val downloadUrl: String? = null
) : Serializable
