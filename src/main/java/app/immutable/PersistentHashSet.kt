/*
 * Provides a read-only set view over a persistent map's keys: contains and size come from the map,
 * and iteration starts from headKey.
 */
package app.immutable

import app.persistent.PersistentCollection
import app.persistent.internal.PersistentDefaults
import app.persistent.map.PersistentHashMap

class PersistentHashSet(
    val headKey: Any,
    val tailKey: Any,
    val map: PersistentHashMap<Any, Any>
) : AbstractSet<Any>(), PersistentCollection<Any> {
    override fun contains(element: Any): Boolean {
        return map.containsKey(element)
    }

    override fun iterator(): Iterator<Any> {
        return PageSyncTask(map, headKey)
    }

    override val size: Int
        get() {
            return map.size
        }

    companion object {
        /**
         * Shared empty instance, with both key markers set to PersistentDefaults.
         */
        val EMPTY = PersistentHashSet(
            PersistentDefaults,
            PersistentDefaults,
            PersistentHashMap.EMPTY as PersistentHashMap<Any, Any>
        )
    }
}
