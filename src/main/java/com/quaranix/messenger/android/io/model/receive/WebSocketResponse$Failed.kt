package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.event.types.WebSocketEvent

/**
 * A single shared instance with no payload, marked with the FAILED type.
 */
@Keep
object `WebSocketResponse$Failed` : WebSocketEvent(WebSocketEventType.FAILED)
