/*
 * Restarts the web socket: it disconnects, suspends for 250 ms, then connects again.
 */
package app.sync

import com.quaranix.messenger.android.io.network.WebSocketService
import kotlinx.coroutines.delay

class WebSocketRestartTask(private val service: WebSocketService) {

    suspend fun restart() {
        service.disconnect()
        delay(250)
        service.connect()
    }
}
