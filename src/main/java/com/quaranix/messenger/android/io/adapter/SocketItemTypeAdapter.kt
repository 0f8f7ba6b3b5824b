/*
 * Moshi converter between a socket item type string and SocketItemType.
 */
package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import app.event.types.SocketItemType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Keep
class SocketItemTypeAdapter {

    @FromJson
    fun fromJson(json: String): SocketItemType? {
        return try {
            SocketItemType.getEventTypeFor(json)
        } catch (e: IllegalArgumentException) {
            null
        }
    }


    /**
     * Every non-null item type is written as the same fixed string, whatever its value. Null stays
     * null.
     */
    @ToJson
    fun toJson(itemType: SocketItemType?): String? {
        return if (itemType != null) "story-post" else null
    }
}
