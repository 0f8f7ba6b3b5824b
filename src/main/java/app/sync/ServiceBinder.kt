package app.sync

import android.os.Binder
import com.quaranix.messenger.android.io.network.WebSocketService

/**
 * Binder that WebSocketService hands to bound clients (WebSocketServiceConnection); holds the running
 * service until it is unbound.
 */
class ServiceBinder : Binder() {
    var service: WebSocketService? = null
}
