/*
 * Picks one of many orderings by the kind given at construction, so one Comparator type sorts
 * sizes, keyed items, samples, ranked entries, files, records and candidate lists. Each branch
 * casts both arguments to the type that kind expects, so pairing a kind with other elements throws
 * ClassCastException. Kind 8 builds nested instances of kinds 12 to 17 to pick list maxima and
 * feeds their results through CompareChain. Any kind not listed falls to the file-name prefix
 * ordering.
 */
package app.observe

import android.util.Size
import chains.CompareChain
import cleanup.FileCleaner
import indexed.IndexedItem
import keyed.KeyedItem
import keyed.KeyedItems
import ranking.RankedEntry
import records.KeyedRecord
import records.StoredRecord
import samples.Sample
import schedule.ScheduledEntry
import schedule.ScheduledEvent
import scoring.ScoredItem
import selection.Candidate
import selection.GradedCandidate
import selection.ListedCandidate
import selection.RankedCandidate
import selection.Selection
import app.lambda.Sink
import tallies.Tally
import java.io.File
import java.util.Collections
import java.util.Comparator

/**
 * The kind is fixed for each instance, and callers must pair it with the matching element type.
 */
class SortComparator(val kind: Int) : Comparator<Any> {

    override fun compare(o1: Any, o2: Any): Int {
        return when (kind) {
            0 -> {
                val a = o1 as Size
                // The multiply happens in Long so the product can't wrap. For example, 1920×1080 =
                // 2073600 against 1280×720 = 921600 gives signum 1.
                val b = o2 as Size
                // compare by area
                java.lang.Long.signum(a.width.toLong() * a.height - b.width.toLong() * b.height)
            }
            1 -> {
                val a = o1 as KeyedItem
                val b = o2 as KeyedItem
                val order = KeyedItems.ORDER
                a.key.compareTo(b.key)
            }
            2 -> {
                val a = o1 as IndexedItem
                val b = o2 as IndexedItem
                a.index.compareTo(b.index)
            }
            3 -> {
                val a = o1 as Sink
                val b = o2 as Sink
                val defaults = Sink.DEFAULTS
                // Priorities decide first, and order() only breaks ties between equal priorities;
                // both are ascending.
                val p1 = a.state.current.priority
                val p2 = b.state.current.priority
                if (p1 == p2) {
                    a.order().compareTo(b.order())
                } else {
                    p1.compareTo(p2)
                }
            }
            4 -> {
                val a = o1 as Pair<*, *>
                val b = o2 as Pair<*, *>
                // Pairs are ordered by second minus first. For example, (2,5) spans 3 and (4,6)
                // spans 2, so (4,6) sorts first.
                val i1 = (a.second as Number).toInt() - (a.first as Number).toInt()
                val i2 = (b.second as Number).toInt() - (b.first as Number).toInt()
                i1 - i2
            }
            5 -> {
                val a = o1 as ByteArray
                val b = o2 as ByteArray
                // Shorter arrays come first whatever their content. Equal lengths compare byte by
                // byte as signed values, so a byte of -1 sorts before 1.
                if (a.size != b.size) {
                    a.size - b.size
                } else {
                    a.indices.forEach {
                        if (a[it] != b[it]) {
                            return a[it] - b[it]
                        }
                    }
                    0
                }
            }
            6 -> {
                val a = o1 as ScoredItem
                val b = o2 as ScoredItem
                // Subtracting a from b puts higher scores first.
                b.score - a.score
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val a = o1 as List<Candidate>
                @Suppress("UNCHECKED_CAST")
                val b = o2 as List<Candidate>

                // Collections.max uses Candidate's natural ordering and throws
                // NoSuchElementException on an empty list. The lists compare only by their best
                // elements.
                val a0 = Collections.max(a)
                val a1 = Collections.max(b)
                a0.compareWith(
                    a1
                )
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val a = o1 as List<RankedCandidate>
                @Suppress("UNCHECKED_CAST")
                val b = o2 as List<RankedCandidate>

                // The chain gets three inputs in turn: the comparison of the primary-order maxima,
                // then the list sizes, then the secondary-order maxima compared through kind 17.
                val a0 = Collections.max(a, SortComparator(12))
                val a1 = Collections.max(b, SortComparator(13))

                CompareChain.start(SortComparator(14).compare(a0, a1))
                    .compareInts(a.size, b.size)
                    .compareWith(Collections.max(a, SortComparator(15)), Collections.max(b, SortComparator(16)), SortComparator(17))
                    .result()
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val a = o1 as List<ListedCandidate>
                @Suppress("UNCHECKED_CAST")
                val b = o2 as List<ListedCandidate>
                // Only the first elements decide, and an empty list throws
                // IndexOutOfBoundsException.
                a[0].compareWith(
                    b[0]
                )
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val a = o1 as List<GradedCandidate>
                @Suppress("UNCHECKED_CAST")
                val b = o2 as List<GradedCandidate>
                // Only the first element's grade counts, in ascending order.
                a[0].grade.compareTo(b[0].grade)
            }
            11 -> {
                val a = o1 as Int
                val b = o2 as Int
                val ordering = Selection.ORDERING
                // -1 sorts before every other value
                if (a == -1) {
                    // Two -1 values tie. For example, sorting 3, -1, 0 gives -1, 0, 3.
                    if (b != -1) -1 else 0
                } else if (b == -1) {
                    1
                } else {
                    a - b
                }
            }
            // Kinds 12 to 14 all use primary order and kinds 15 to 17 all use secondary order;
            // within each group they behave the same.
            12 -> {
                val a = o1 as RankedCandidate
                val b = o2 as RankedCandidate
                RankedCandidate.primaryOrder(a, b)
            }
            13 -> {
                val a = o1 as RankedCandidate
                val b = o2 as RankedCandidate
                RankedCandidate.primaryOrder(a, b)
            }
            14 -> {
                val a = o1 as RankedCandidate
                val b = o2 as RankedCandidate
                RankedCandidate.primaryOrder(a, b)
            }
            15 -> {
                val a = o1 as RankedCandidate
                val b = o2 as RankedCandidate
                RankedCandidate.secondaryOrder(a, b)
            }
            16 -> {
                val a = o1 as RankedCandidate
                val b = o2 as RankedCandidate
                RankedCandidate.secondaryOrder(a, b)
            }
            17 -> {
                val a = o1 as RankedCandidate
                val b = o2 as RankedCandidate
                RankedCandidate.secondaryOrder(a, b)
            }
            18 -> {
                val a = o1 as Sample
                val b = o2 as Sample
                a.index - b.index
            }
            19 -> {
                val a = o1 as Sample
                val b = o2 as Sample
                a.value.compareTo(b.value)
            }
            21 -> {
                val a = o1 as Tally
                val b = o2 as Tally
                // The arguments are swapped, so larger counts come first.
                b.count.compareTo(a.count)
            }
            22 -> {
                val a = o1 as ScheduledEntry
                val b = o2 as ScheduledEntry
                // Entries sort by their slot's order and not by any field of the entry itself.
                a.slot.order.compareTo(b.slot.order)
            }
            23 -> {
                val a = o1 as ScheduledEvent
                val b = o2 as ScheduledEvent
                a.time.compareTo(b.time)
            }
            24 -> {
                val a = o1 as RankedEntry
                val b = o2 as RankedEntry
                // Sorts by minorScore descending, then label ascending, then tag ascending.
                var c = b.minorScore.compareTo(a.minorScore)
                if (c == 0) {
                    c = a.label.compareTo(b.label)
                    if (c == 0) {
                        c = a.tag.compareTo(b.tag)
                    }
                }
                c
            }
            25 -> {
                val a = o1 as RankedEntry
                val b = o2 as RankedEntry
                // Every key is reversed here: majorScore, label and tag all descend, while kind 24
                // ascends on its ties.
                var c = b.majorScore.compareTo(a.majorScore)
                if (c == 0) {
                    c = b.label.compareTo(a.label)
                    if (c == 0) {
                        c = b.tag.compareTo(a.tag)
                    }
                }
                c
            }
            26 -> {
                val a = o1 as File
                val b = o2 as File
                // Newest files come first. Missing files report a lastModified of 0 and so sort
                // last.
                b.lastModified().compareTo(a.lastModified())
            }
            27 -> {
                // Both arguments must also be KeyedRecord or the cast throws, and ordering is by
                // key.
                val a = o1 as StoredRecord
                val b = o2 as StoredRecord
                (a as KeyedRecord).key.compareTo((b as KeyedRecord).key)
            }
            else -> {
                val a = o1 as File
                val b = o2 as File
                val charset = FileCleaner.CHARSET
                val name = a.name
                // substring throws when either name is shorter than PREFIX_LENGTH. Characters
                // after the prefix never count, so names that share a prefix tie.
                val length = FileCleaner.PREFIX_LENGTH
                // compare by the fixed-length file name prefix
                name.substring(0, length).compareTo(b.name.substring(0, length))
            }
        }
    }
}
