/*
 * An event key whose key is its value, using the data class's generated toString.
 */
package app.event.types

data class TimelineLike(override val value: String) : EventKey(value) {
    override val key: String
        get() = value
}
