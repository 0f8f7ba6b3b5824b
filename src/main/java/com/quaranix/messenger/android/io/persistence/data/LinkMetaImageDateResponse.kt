/*
 * Holds an optional image URL, with a Moshi adapter generated for it.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkMetaImageDateResponse(
	val url: String?,
)
