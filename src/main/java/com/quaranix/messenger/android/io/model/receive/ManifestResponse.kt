/*
 * Data holder for a JSON object with two required strings, an optional description and a required
 * list of EntryPointResponse.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ManifestResponse(
    val pluginVersion: String,
    val name: String,
    val description: String?,
    val entryPoints: List<EntryPointResponse>
)
