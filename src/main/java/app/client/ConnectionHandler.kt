package app.client

/** Receives a client's connection changes that ListenerAdapter's connection kind passes on. */
interface ConnectionHandler {
    fun handleConnected()

    fun onConnectionSuspended(cause: Int)
}
