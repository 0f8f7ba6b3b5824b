/*
 * Models one page of senders: counts and flags, an optional sort list, and the items read from the
 * JSON key content into senderItems.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SendersResponse(
        val totalElements: Int,
        val totalPages: Int,
        val last: Boolean,
        val first: Boolean,
        val size: Int,
        val number: Int,
        val numberOfElements: Int,
        val sort: List<SortEntity>?,
        @Json(name = "content") val senderItems: List<SenderItemResponse>
)
