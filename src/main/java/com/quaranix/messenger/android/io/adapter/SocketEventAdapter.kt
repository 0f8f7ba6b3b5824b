/*
 * Moshi converter between a socket event's JSON string and SocketEvent, in both directions.
 */
package com.quaranix.messenger.android.io.adapter

import androidx.annotation.Keep
import app.event.types.SocketEvent
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Keep
class SocketEventAdapter {

    /**
     * An IllegalArgumentException from getEventTypeFor is caught, so the field becomes null
     * instead of failing the whole message. Other exceptions still propagate.
     */
    @FromJson
    fun fromJson(json: String): SocketEvent? {
        return try {
            SocketEvent.getEventTypeFor(json)
        } catch (e: IllegalArgumentException) {
            null
        }
    }


    @ToJson
    fun toJson(event: SocketEvent?): String? {
        return event?.value
    }
}
