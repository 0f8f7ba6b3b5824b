/*
 * Maps a list to its first element, falling back to the stored default when the list is empty; for
 * kinds other than 0 and 1 the stored value is instead run as a callback and Unit is returned.
 */
package app.timeline

class FirstElementMapper constructor(private val defaultValue: Any?, private val kind: Int) :
    Function1<Any?, Any?> {
    fun firstOrDefault(list: List<*>): Any? {
        when (kind) {
            0 -> {
                // Only an empty list yields defaultValue: [] gives defaultValue, while [null, 5]
                // gives null because a null first element is returned as is.
                if (!list.isEmpty()) {
                    return list.get(0)
                } else {
                    return defaultValue
                }
            }
            else -> {
                if (!list.isEmpty()) {
                    return list.get(0)
                } else {
                    return defaultValue
                }
            }
        }
    }

    operator override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // A non-List argument, null included, makes this cast throw.
                return firstOrDefault(value as List<*>)
            }
            1 -> {
                return firstOrDefault(value as List<*>)
            }
            else -> {
                // for other kinds the stored value is a callback to run instead
                (defaultValue as () -> Any?).invoke()
                return Unit
            }
        }
    }
}
