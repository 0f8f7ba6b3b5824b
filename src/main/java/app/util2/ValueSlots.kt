/*
 * Keeps one Insets value per type bit from 1 to 256 in a nine-entry array created on the first set
 * call. resolve then reports the stored values to subclass callbacks. onStart gets the merge of
 * the values for types 1 and 2, with each missing one taken from defaults. onTop, onBottom and
 * onAfter are called only when types 16, 32 and 64 were set.
 */
package app.util2

import app.graphics.Insets

abstract class ValueSlots(
    val defaults: EntityInsertionAdapter
) {
    // One slot per type bit (1 shl 0 .. 1 shl 8).
    var slots: Array<Insets?>? = null

    constructor() : this(EntityInsertionAdapter())

    abstract fun onStart(value: Insets)

    abstract fun onEnd(value: Insets)

    open fun onAfter(value: Insets) {}

    open fun onTop(value: Insets) {}

    open fun onBottom(value: Insets) {}

    abstract fun createDefaults(): EntityInsertionAdapter

    /**
     * Stores value at the index of each set bit. For example, bits = 18 (16 + 2) fills indices 4
     * and 1. Bits above 256 are ignored.
     */
    open fun set(bits: Int, value: Insets) {
        if (slots == null) {
            slots = arrayOfNulls(9)
        }
        val slots = slots!!
        var bit = 1
        while (bit <= 256) {
            if ((bits and bit) != 0) {
                slots[bit.countTrailingZeroBits()] = value
            }
            bit = bit shl 1
        }
    }

    fun resolve() {
        // resolve does nothing when set has never been called.
        slots?.let {
            val start = it[1.countTrailingZeroBits()]
            val end = it[2.countTrailingZeroBits()]
            // Missing slots fall back to the defaults' values for the same type.
            val resolvedEnd = end ?: defaults.source.getInsets(2)
            // The merge is given the type-1 value first and the type-2 value second.
            onStart(Insets.merge(start ?: defaults.source.getInsets(1), resolvedEnd))
            val top = it[16.countTrailingZeroBits()]
            if (top != null) onTop(top)
            val bottom = it[32.countTrailingZeroBits()]
            if (bottom != null) onBottom(bottom)
            val after = it[64.countTrailingZeroBits()]
            if (after != null) onAfter(after)
        }
    }
}
