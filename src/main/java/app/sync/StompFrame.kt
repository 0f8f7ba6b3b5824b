package app.sync

import ua.naiksoftware.stomp.dto.StompMessage

/**
 * A frame of a topic SubscriptionManager hands to its LiveData: the STOMP message received, or the
 * error that ended the topic's stream. Written from its callers (no reader looks inside).
 */
sealed class StompFrame {
    sealed class Message : StompFrame() {
        class Received(val message: StompMessage) : Message()
        class Error(val throwable: Throwable) : Message()
    }
}
