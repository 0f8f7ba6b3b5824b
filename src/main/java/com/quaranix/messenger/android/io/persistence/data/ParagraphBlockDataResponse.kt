/*
 * A paragraph block payload whose optional text has a declared default.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParagraphBlockDataResponse(
    val text: String? = ""
) : ContentBlockDataResponse()
