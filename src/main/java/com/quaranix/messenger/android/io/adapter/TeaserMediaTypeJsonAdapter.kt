/*
 * Moshi converter that maps teaser media types to and from their type strings.
 */
package com.quaranix.messenger.android.io.adapter

import com.quaranix.messenger.android.io.persistence.data.TeaserMedia
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

class TeaserMediaTypeJsonAdapter {
    /**
     * Compares the exact type string with each enum entry in declaration order. An unknown string
     * throws JsonDataException, failing the surrounding parse rather than yielding null.
     */
    @FromJson
    fun fromJson(type: String): TeaserMedia.TeaserMediaType {
        return TeaserMedia.TeaserMediaType.values().firstOrNull { it.type == type }
            ?: throw JsonDataException("Unknown type: $type")
    }

    @ToJson
    fun toJson(teaserMediaType: TeaserMedia.TeaserMediaType): String {
        return teaserMediaType.type
    }
}
