package app.sync

import app.logging.Logger
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import ua.naiksoftware.stomp.dto.LifecycleEvent as StompEvent
import ua.naiksoftware.stomp.dto.LifecycleEvent.Type as StompEventType
import java.io.IOException
import java.util.TreeMap

/**
 * The WebSocketListener is the interface for receiving events about a WebSocket.
 */
internal class ChatWebSocketListener(val connectionProvider: RemoteSocketClient) : WebSocketListener() {

    /**
     * Invoked when both peers have indicated that no more messages will be transmitted and the
     * connection has been successfully released.
     *
     * A typical implementation will not notify its end users.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        Logger.debug("WebSocket - closed, reason: $reason")
        connectionProvider.apply {
            connected = false
            this.webSocket = null
            dispatchEvent(StompEvent(StompEventType.CLOSED))
        }
    }

    /**
     * Invoked when both peers have indicated that no more messages will be transmitted and the
     * peer intends to close the transport when all messages have been received.
     *
     *
     * A typical implementation will not notify its end users that the remote peer as they may
     * still be consuming a backlog of incoming messages.
     */
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        Logger.debug("WebSocket - onClosing")
        // Echoes the peer's code and reason to finish the close handshake; onClosed then clears
        // the state.
        webSocket.close(code, reason)
    }

    /**
     * Invoked when a web socket has been closed due to an error reading from or writing to the
     * network. Both outgoing and incoming messages may have been lost. No further calls to this
     * listener will be made.
     */
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Logger.debug("WebSocket - failure, response: $response")
        connectionProvider.apply {
            // The error event goes out before CLOSED so listeners see the cause first. connected
            // is reset together with the socket.
            dispatchEvent(StompEvent(StompEventType.ERROR, Exception(t)))
            connected = false
            this.webSocket = null
            dispatchEvent(StompEvent(StompEventType.CLOSED))
        }
    }

    // Example text messages we are receiving:
    // o
    // c[3000,2000]
    // a["CONNECTED\nversion:1.0\nheart-beat:30000,30000\n\n\u0000"]

    /**
     * Invoked when a text (type `0x1`) message has been received.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        Logger.debug("WebSocket - onMessage: $text")

        connectionProvider.apply {

            // "o" and any text starting with "c" end here, before the heart-beat checks below.
            if (text.startsWith("c") || text == "o" ) {
                // Open and close frames are not handled
                return
            }

            val rawStompMessages: List<String> = try {
                when {
                    // The leading "a" is dropped so the rest parses as a JSON array of STOMP
                    // frames, e.g. a["CONNECTED..."] becomes ["CONNECTED..."].
                    text.startsWith("a[") -> adapter.fromJson(text.substring(1))
                    else -> emptyList()
                }
            } catch (e: IOException) {
                // A decode error gives an empty list, so the raw text is then passed to
                // handleMessage whole.
                Logger.error("Error decoding JSON", e)
                null
            } ?: emptyList()

            // Skip heart-beat messages in evaluation
            if (text == "\n" || rawStompMessages.contains("\n")) {
                Logger.heartbeat()
            } else if (text == "h") {
                Logger.heartbeat()
            } else if (rawStompMessages.isNotEmpty()) {
                // Each message in the paylod
                for (message in rawStompMessages) {
                    handleMessage(message)
                }
            } else {
                // Text that is neither a heart-beat nor an "a[" array is handled as one raw STOMP
                // frame.
                handleMessage(text)
            }
        }
    }

    /**
     * Invoked when a binary (type `0x2`) message has been received.
     */
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Binary frames are read as UTF-8 and handled directly, skipping the framing and
        // heart-beat checks.
        val msg = bytes.utf8()
        Logger.debug("WebSocket - onMessage: $msg")
        connectionProvider.handleMessage(msg)
    }

    /**
     * Invoked when the web socket has been accepted by the remote peer and may begin transmitting
     * messages.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        Logger.debug("WebSocket - opened")

        val event = StompEvent(StompEventType.OPENED)

        val headers = response.headers
        val headerMap = headers.names()
            .associate { name -> name to headers[name] }
            .filterValues { it != null }
        // The sorted header map is not used any further
        TreeMap(headerMap)

        connectionProvider.apply {
            // connected is set before OPENED goes out, so listeners of that event already see the
            // socket as connected.
            connected = true
            dispatchEvent(event)
        }
    }
}
