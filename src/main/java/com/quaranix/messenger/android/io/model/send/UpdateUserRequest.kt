/*
 * Body of a user-update request: optional name and email fields that default to empty strings,
 * plus a required map of string properties.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UpdateUserRequest(
    @Json(name = "firstname")
    val firstName: String? = "",
    @Json(name = "lastname")
    val lastName: String? = "",
    val email: String? = "",
    val properties: Map<String, String>
) {
    companion object
}
