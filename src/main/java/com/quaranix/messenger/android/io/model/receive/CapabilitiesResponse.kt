package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CapabilitiesResponse(
    val preview: List<Map<String, List<Map<String, String>>>> = emptyList()
) {

    /**
     * Transforms the preview capabilities from a list of maps to a single map where the key is the capability type and the value is a list of capability details.
     */
    fun toPreviewCapabilityMap(): Map<String, List<String>> {
        // Blank or missing "details" entries are dropped. toMap keeps the last pair per key, so a
        // type repeated in later maps replaces earlier details.
        return preview.map { map ->
            map.map { (type, capabilities) ->
                val details = capabilities.map { capability ->
                    capability["details"].orEmpty()
                }.filter { it.isNotBlank() }
                type to details
            }
        }.flatten().toMap()
    }
}
