/*
 * Holds one page of list data: optional flags and counts with defaults, plus a required content
 * list of generic items.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ContentResponse<T>(
    val first: Boolean = false,
    val last: Boolean = false,
    val totalPages: Int = 0,
    val totalElements: Int = 0,
    val numberOfElements: Int = 0,
    val offset: Int? = 0,
    val number: Int? = 0,
    val size: Int? = 0,
    val content: List<T>,
)
