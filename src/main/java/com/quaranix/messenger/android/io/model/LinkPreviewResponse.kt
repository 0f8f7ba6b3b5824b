/*
 * Holds one link preview as carried in JSON. Every property is nullable and defaults to null,
 * except position, which defaults to 0. Moshi reads and writes it through
 * LinkPreviewResponseJsonAdapter, which applies these defaults only for keys missing from the
 * input.
 */
package com.quaranix.messenger.android.io.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LinkPreviewResponse(
    val id: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
    val tld: String? = null,
    val internal: Boolean? = null,
    val senderId: String? = null,
    val imageBlobUid: String? = null,
    val contentType: String? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val thumbnailUrl: String? = null,
    val iconUrl: String? = null,
    val type: String? = null,
    val position: Int? = 0,
    // When the preview was made (the detail cards order previews by it).
    val createdAt: Long? = null,
)
