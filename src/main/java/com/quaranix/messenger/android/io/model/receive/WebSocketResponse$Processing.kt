package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.event.types.WebSocketEvent

/**
 * A single shared instance with no payload, marked with the PROCESSING type.
 */
@Keep
object `WebSocketResponse$Processing` : WebSocketEvent(WebSocketEventType.PROCESSING)
