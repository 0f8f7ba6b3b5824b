package core

/**
 * A fixed map read both ways: the value stored under a key, and the key a value is stored under.
 */
open class KeyedMap(private val map: Map<*, *>) {
    fun valueAt(key: Any?): Any? = map[key]

    /**
     * The first key, in the map's order, whose value equals [value]; null when none does.
     */
    fun keyOf(value: Any?): Any? = map.entries.firstOrNull { it.value == value }?.key
}
