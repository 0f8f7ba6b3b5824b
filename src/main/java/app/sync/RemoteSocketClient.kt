package app.sync

import com.squareup.moshi.JsonAdapter

class RemoteSocketClient(mUri: String,
                        connectHttpHeaders: Map<String, String>,
                        mOkHttpClient: zt.h0_2) :
        BaseSocketClient(mUri, connectHttpHeaders, mOkHttpClient) {
    /**
     * The constructor arguments are also kept as public properties so that code outside the base
     * class can read the URI, headers and client.
     */
    val uri = mUri
    val headers = connectHttpHeaders
    val client = mOkHttpClient
    var connected = false
    var webSocket: zt.u0_2? = null
    /**
     * The listener is handed this client, so it is created during construction, before any later
     * properties exist.
     */
    val listener: ChatWebSocketListener = ChatWebSocketListener(this)
    val adapter: JsonAdapter<MutableList<String>> =
        com.squareup.moshi.h0_2(uh.d_2(2)).b(parameterizedType(List::class.java, String::class.java))
}
