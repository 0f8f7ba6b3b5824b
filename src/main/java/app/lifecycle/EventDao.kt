package app.lifecycle

import app.client.EventListListener

/** The stored key/value configuration: all values read at once, handed on as a whole, and its change listener. */
interface EventDao {
    val listener: EventListListener?

    fun queryAll(): Any

    fun post(key: Any?, values: Any)
}
