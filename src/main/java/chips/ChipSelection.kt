package chips

import android.view.View
import android.view.ViewGroup
import app.di.ListenerAdapter
import app.dispatch2.CallbackDispatcher
import app.globalsearch.GlobalSearchFragment
import callbacks.FragmentCallback
import com.google.android.material.chip.ChipGroup
import app.logging.Logger as Logger3
import search.results.SearchType
import values.ValueNode
import java.io.Serializable
import java.util.Arrays

/**
 * Tracks the checked chips of a chip group by their ids.
 * If singleSelection is set, only one id is checked at a time.
 *
 * Created with a class name, the instance instead builds a `Name{key=value, ...}` text in [toString].
 */
@Suppress("UNCHECKED_CAST")
class ChipSelection {
    // 0: chip selection, 1: text builder for toString
    val mode: Int

    // Chips by id, or the class name in mode 1
    val prefix: Serializable

    // Checked ids, or the head of the value list in mode 1
    val entries: Any

    // Listener of checked state changes, or the tail of the value list in mode 1
    var holder: Any? = null

    // In mode 1: omit null values
    var singleSelection = false

    // In mode 1: omit empty values
    var omitEmptyValues = false

    constructor() {
        mode = 0
        prefix = HashMap<Int, Chip>()
        entries = HashSet<Int>()
    }

    constructor(className: String, marker: Int) : this(className)

    constructor(className: String) {
        mode = 1
        entries = ValueNode(19)
        holder = entries
        prefix = className
    }

    /**
     * Returns false if the chip was already checked. With singleSelection the previously checked
     * chip is removed first, so the set holds at most one id.
     */
    fun check(chip: Chip): Boolean {
        val id = chip.id
        val entries = entries as MutableSet<Int>
        // If the chip was already checked
        if (entries.contains(id)) {
            return false
        }

        // With single selection, the previously checked chip gets unchecked
        val checkedChip = (prefix as Map<Int, Chip>)[checkedId]
        if (checkedChip != null) {
            // A hard uncheck, so the last-chip guard cannot keep the old chip checked.
            uncheck(checkedChip, false)
        }

        entries.add(id)

        if (!chip.isChecked)
            chip.isChecked = true

        return true
    }

    fun uncheck(chip: Chip, soft: Boolean): Boolean {
        val id = chip.id
        val entries = entries as MutableSet<Int>
        // If the chip was already not checked
        if (!entries.contains(id)) {
            return false
        }

        // A soft uncheck refuses to remove the only checked id. It re-checks the chip and returns
        // false, so the selection never becomes empty.
        if (soft) {
            // If this chip is the single one
            if (entries.size == 1 && entries.contains(id)) {
                // Do not uncheck it
                chip.isChecked = true
                return false
            }
        }

        entries.remove(id)

        if (chip.isChecked)
            chip.isChecked = false

        return true
    }

    /**
     * Ids come back in the group's child order, not set order. Non-Chip children and unchecked
     * chips are left out.
     */
    fun collectCheckedIds(group: ViewGroup): ArrayList<Int> {
        val checkedIds = (entries as Set<Int>).toHashSet()
        val ids = arrayListOf<Int>()

        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)

            if(child is Chip && checkedIds.contains(child.id)) {
                ids.add(child.id)
            }
        }

        return ids
    }

    /**
     * Only set with singleSelection. Without it, or with nothing checked, this is View.NO_ID even
     * if chips are checked.
     */
    val checkedId: Int
        get() {
            val entries = entries as Set<Int>
            if (singleSelection && entries.isNotEmpty()) {
                return entries.iterator().next()
            }

            return View.NO_ID
        }

    // Passes the checked chip of a single selection group on to the search as its search type
    fun notifyCheckedStateChanged() {
        val dispatcher = holder as CallbackDispatcher?
        if (dispatcher != null) {
            HashSet(entries as Set<Int>)
            val group = dispatcher.group as ChipGroup
            val stateListener = group.s0
            if (stateListener != null) {
                group.t0.collectCheckedIds(group)
                val adapter = stateListener as ListenerAdapter
                val chipGroup = adapter.group as ChipGroup
                // Only a single-selection group sets a search type. Multi-selection groups change
                // nothing here.
                if (chipGroup.t0.singleSelection) {
                    val checkedChipId = chipGroup.checkedChipId
                    val fragment = (adapter.listener as FragmentCallback).target as GlobalSearchFragment
                    val model = fragment.viewModel
                    // A checked id matching no SearchType, such as View.NO_ID, makes first() throw
                    // NoSuchElementException. It is logged and the search falls back to
                    // EVERYTHING.
                    val searchType = try {
                        SearchType.entries.first { it.id == checkedChipId }
                    } catch (e: Exception) {
                        Logger3.d("Invalid Search Type Id: %s", e.message)
                        SearchType.EVERYTHING
                    }
                    model.setSearchType(searchType)
                }
            }
        }
    }

    /**
     * Example: name Box with a=1 and b=null gives "Box{a=1}" with singleSelection set, otherwise
     * "Box{a=1, b=null}".
     */
    override fun toString(): String {
        return when (mode) {
            1 -> {
                val omitNullValues = singleSelection
                val omitEmpty = omitEmptyValues
                val builder = StringBuilder(32)
                builder.append(prefix as String)
                builder.append('{')
                // The head node carries no value, so output starts at its successor.
                var node = (entries as ValueNode).next as ValueNode?
                var separator = ""
                while (node != null) {
                    val value = node.value
                    val skip = if (value == null) {
                        omitNullValues
                    } else if (omitEmpty) {
                        when (value) {
                            is CharSequence -> value.length == 0
                            is Collection<*> -> value.isEmpty()
                            is Map<*, *> -> value.isEmpty()
                            else -> value.javaClass.isArray && java.lang.reflect.Array.getLength(value) == 0
                        }
                    } else {
                        false
                    }
                    if (!skip) {
                        builder.append(separator)
                        // An entry without a name prints only its value, e.g. "Box{a=1, 2}".
                        val name = node.name as String?
                        if (name != null) {
                            builder.append(name)
                            builder.append('=')
                        }
                        // Arrays are wrapped once for deepToString and the outer brackets are cut
                        // off. An int array 1,2 prints as [1, 2] instead of a type and hash.
                        if (value != null && value.javaClass.isArray) {
                            val text = Arrays.deepToString(arrayOf(value))
                            builder.append(text, 1, text.length - 1)
                        } else {
                            builder.append(value)
                        }
                        // The separator is set only after an appended entry, so skipped values
                        // leave no stray ", ".
                        separator = ", "
                    }
                    node = node.next as ValueNode?
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }
}
