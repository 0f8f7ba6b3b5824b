/*
 * Describes one section read from JSON: its id, name, sort position, modifiable flag and list of
 * fields.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SectionResponse(
    val id: String,
    val name: String,
    val sortOrder: Int,
    val modifiable: Boolean,
    val fields: List<FieldResponse>,
)
