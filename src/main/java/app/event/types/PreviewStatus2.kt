/*
 * An event key whose key is its value, printed as PreviewStatus(value=...).
 */
package app.event.types

data class PreviewStatus2(override val value: String) : EventKey(value) {
    override val key: String
        get() = value

    override fun toString(): String = "PreviewStatus(value=$value)"
}
