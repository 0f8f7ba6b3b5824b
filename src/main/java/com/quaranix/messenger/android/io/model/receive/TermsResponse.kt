/*
 * Holds a terms document from JSON: id and language are required, while title, text and url are
 * optional.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class TermsResponse(
    val id: String,
    val language: String,
    val title: String?,
    val text: String?,
    val url: String?,
) {
    companion object {
        /**
         * EMPTY is one shared instance in which every field is an empty string, not null.
         */
        val EMPTY = TermsResponse(
            id = "",
            language = "",
            title = "",
            text = "",
            url = "",
        )
    }
}
