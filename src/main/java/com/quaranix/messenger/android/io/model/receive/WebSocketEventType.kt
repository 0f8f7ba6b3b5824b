/*
 * Lists the socket event types, each paired with a string value that the companion maps back to
 * its entry.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import app.event.types.EventTypeMap

@Keep
public enum class WebSocketEventType(
  public val `value`: String,
) {
  CREATED("CREATED"),
  DELETED("DELETED"),
  UPDATED("UPDATED"),
  PROCESSING("PROCESSING"),
  FAILED("FAILED"),
  REPORTED("REPORTED"),
  NULL("NULL");

  // Looks up entries by their value
  public companion object : EventTypeMap(values().associateBy { it.value })
}
