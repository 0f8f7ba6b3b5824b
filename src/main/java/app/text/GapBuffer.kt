/*
 * Stores text in a char array with an unused gap, so a logical index maps to the same slot before
 * gapStart and to a slot past the gap otherwise. charAt, length and appendTo read through that
 * mapping, replaceRange deletes by widening the gap, and ensureCapacity reallocates so the gap can
 * hold a given number of characters. In every method except toString, kind selects between two
 * branches that run the same steps.
 */
package app.text

/** Character buffer with a movable gap between [gapStart] and [gapEnd] that makes local edits cheap. */
class GapBuffer {
    var buffer: CharArray
    var gapEnd: Int = 0
    /**
     * Methods rely on 0 <= gapStart <= gapEnd <= capacity; the constructor stores its arguments
     * without checking this.
     */
    var gapStart: Int = 0
    val kind: Int
    /**
     * Always equals buffer.size; it is set in the constructor and updated together with buffer in
     * ensureCapacity.
     */
    var capacity: Int = 0

    constructor(buffer: CharArray, gapStart: Int, gapEnd: Int, kind: Int) {
        this.kind = kind
        if (kind != 1) {
            this.capacity = buffer.size
            this.buffer = buffer
            this.gapStart = gapStart
            this.gapEnd = gapEnd
        } else {
            this.capacity = buffer.size
            this.buffer = buffer
            this.gapStart = gapStart
            this.gapEnd = gapEnd
        }
    }

    /**
     * Copies the logical text in order, first buffer[0, gapStart) and then buffer[gapEnd,
     * capacity), leaving out the gap's contents.
     */
    fun appendTo(builder: StringBuilder) {
        when (this.kind) {
            0 -> {
                builder.append(this.buffer, 0, this.gapStart)
                val arr = this.buffer
                val endBefore = this.gapEnd
                val len = this.capacity - endBefore
                builder.append(arr, endBefore, len)
            }
            else -> {
                builder.append(this.buffer, 0, this.gapStart)
                val arr = this.buffer
                val endBefore = this.gapEnd
                val len = this.capacity - endBefore
                builder.append(arr, endBefore, len)
            }
        }
    }

    /** Removes the characters in [start, end) by moving the gap over them. */
    fun replaceRange(start: Int, end: Int) {
        when (this.kind) {
            0 -> {
                val gs = this.gapStart
                // Range lies wholly before the gap: shift buffer[end, gapStart) to sit just before
                // gapEnd, so the gap then runs from start to the shifted text. E.g. gapStart 6,
                // gapEnd 8, delete [2,4): slots 4..5 are copied to 6..7, giving gap [2,6).
                if (start < gs && end <= gs) {
                    val delta = gs - end
                    val endBefore = this.gapEnd
                    this.buffer.copyInto(this.buffer, endBefore - delta, end, gs)
                    this.gapStart = start
                    this.gapEnd = endBefore - delta
                } else if (start < gs && end >= gs) {
                    val gapLen = gapLength()
                    this.gapEnd = end + gapLen
                    this.gapStart = start
                } else {
                    val gapLen = gapLength()
                    val offStart = start + gapLen
                    val gapLen2 = gapLength()
                    val offEnd = end + gapLen2
                    val ge = this.gapEnd
                    val newGs = this.gapStart
                    this.buffer.copyInto(this.buffer, newGs, ge, offStart)
                    this.gapStart += offStart - ge
                    this.gapEnd = offEnd
                }
            }
            else -> {
                val gs = this.gapStart
                if (start < gs && end <= gs) {
                    val delta = gs - end
                    val endBefore = this.gapEnd
                    this.buffer.copyInto(this.buffer, endBefore - delta, end, gs)
                    this.gapStart = start
                    this.gapEnd = endBefore - delta
                } else if (start < gs && end >= gs) {
                    val gapLen = gapLength()
                    this.gapEnd = end + gapLen
                    this.gapStart = start
                } else {
                    val gapLen = gapLength()
                    val offStart = start + gapLen
                    val gapLen2 = gapLength()
                    val offEnd = end + gapLen2
                    val ge = this.gapEnd
                    val newGs = this.gapStart
                    this.buffer.copyInto(this.buffer, newGs, ge, offStart)
                    this.gapStart += offStart - ge
                    this.gapEnd = offEnd
                }
            }
        }
    }

    fun gapLength(): Int = when (this.kind) {
        0 -> this.gapEnd - this.gapStart
        else -> this.gapEnd - this.gapStart
    }

    /**
     * Indices below gapStart are read directly; others skip over the gap, e.g. with gap [2,4)
     * index 2 reads buffer[4].
     */
    fun charAt(index: Int): Char = when (this.kind) {
        0 -> if (index < this.gapStart) this.buffer[index] else this.buffer[index - this.gapStart + this.gapEnd]
        else -> if (index < this.gapStart) this.buffer[index] else this.buffer[index - this.gapStart + this.gapEnd]
    }

    fun length(): Int = when (this.kind) {
        0 -> this.capacity - gapLength()
        else -> this.capacity - gapLength()
    }

    /** Grows the buffer by doubling until the gap can hold [needed] characters. */
    fun ensureCapacity(needed: Int) {
        when (this.kind) {
            0 -> {
                if (needed > gapLength()) {
                    val required = needed - gapLength()
                    // Doubles from at least 1 until the added slots cover the shortfall, e.g.
                    // capacity 8, gap 1, needed 5: the shortfall is 4, n becomes 16, adding 8
                    // slots.
                    var n = maxOf(this.capacity, 1)
                    do {
                        n *= 2
                    } while (n - this.capacity < required)
                    val grown = CharArray(n)
                    this.buffer.copyInto(grown, 0, 0, this.gapStart)
                    // Text after the gap is copied to the end of the new array, so gapStart stays
                    // put and the gap grows by n minus the old capacity.
                    val tail = this.capacity - this.gapEnd
                    val newGapEnd = n - tail
                    this.buffer.copyInto(grown, newGapEnd, this.gapEnd, this.capacity)
                    this.buffer = grown
                    this.capacity = n
                    this.gapEnd = newGapEnd
                }
            }
            else -> {
                if (needed > gapLength()) {
                    val required = needed - gapLength()
                    var n = maxOf(this.capacity, 1)
                    do {
                        n *= 2
                    } while (n - this.capacity < required)
                    val grown = CharArray(n)
                    this.buffer.copyInto(grown, 0, 0, this.gapStart)
                    val tail = this.capacity - this.gapEnd
                    val newGapEnd = n - tail
                    this.buffer.copyInto(grown, newGapEnd, this.gapEnd, this.capacity)
                    this.buffer = grown
                    this.capacity = n
                    this.gapEnd = newGapEnd
                }
            }
        }
    }

    override fun toString(): String = ""
}
