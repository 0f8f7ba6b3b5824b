/*
 * Holds a socket message's uid, route and event, each with a default; Moshi generates its adapter.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.event.types.EventKey
import app.event.types.SocketEvent

@JsonClass(generateAdapter = true)
@Keep
public open class WebSocketBaseResponse(
  public val uid: String = "",
  public val route: EventKey? = null,
  public val event: SocketEvent? = null,
)
