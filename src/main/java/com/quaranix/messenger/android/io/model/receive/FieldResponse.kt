package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/** Represents the data incoming from response as a field with data type field
 */
@Keep
@JsonClass(generateAdapter = true)
data class FieldResponse(
    val name: String,
    val type: String,
    val order: Int,
    val immutable: Boolean?                 = false,
    val userChooser: Boolean?               = false,
    val searchAggregation: Boolean?         = false,
    val searchAggregationOrder: Int?        = 0,
    val overView: Boolean?                  = false,
    val important: Boolean?                 = false,
    val options: Map<String, String>?       = mapOf()
)
