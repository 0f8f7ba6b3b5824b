/*
 * A STOMP OkHttp connection provider that exposes its URI, headers and client as fields. It also
 * holds connection state, a listener built on this instance, and a Moshi adapter for lists of
 * strings.
 */
package app.sync

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.provider.OkHttpConnectionProvider

class RemoteSocketClient(mUri: String,
                        connectHttpHeaders: Map<String, String>,
                        mOkHttpClient: OkHttpClient) :
        OkHttpConnectionProvider(mUri, connectHttpHeaders, mOkHttpClient) {
    val uri = mUri
    val headers = connectHttpHeaders
    val client = mOkHttpClient
    var connected = false
    var webSocket: WebSocket? = null
    /**
     * Receives this instance while construction is still under way, and adapter, declared below,
     * is not yet set at that point.
     */
    internal val listener: ChatWebSocketListener = ChatWebSocketListener(this)
    val adapter: JsonAdapter<MutableList<String>> =
        Moshi.Builder().build().adapter(Types.newParameterizedType(List::class.java, String::class.java))

    // The listener's names for the STOMP library provider's lifecycle and message emitters.
    fun dispatchEvent(event: LifecycleEvent) = emitLifecycleEvent(event)

    fun handleMessage(message: String) = emitMessage(message)
}
