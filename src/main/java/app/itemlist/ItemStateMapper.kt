/*
 * Turns a linked entry of item models into the display state for one list row. The mutable offset
 * map carries values from row to row. Items missing from the current list get a fixed default row.
 * For the others, the current id's offset is read (seeded with 0 when absent) and moved one step
 * based on the neighbor and the selecting or refreshing state. The result is stored under the
 * neighbor's id, so offsets build up along the chain of entries. The three factories supply the
 * remaining row parts from the same entry.
 */
package app.itemlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.callbacks.ItemBackground
import app.callbacks.ItemBorder
import app.callbacks.ItemFooter
import app.callbacks.ItemIcon
import app.callbacks.LinkedEntry
import app.callbacks.CommunityListItem
import app.model.ItemModel

class ItemStateMapper(
    private val dismissedOffsets: MutableMap<String, Float>,
    private val selectionState: MoreOptionsCallback,
    private val stateFactory: (LinkedEntry<ItemModel>) -> ItemBackground,
    private val colorFactory: (LinkedEntry<ItemModel>) -> ItemBorder,
    private val overlayFactory: (LinkedEntry<ItemModel>) -> ItemIcon,
    private val itemsState: State<List<ItemModel>>,
    private val isRefreshing: MutableState<Boolean>,
) : Function1<Any?, CommunityListItem> {
    override fun invoke(p1: Any?): CommunityListItem {
        // An unchecked cast, so any argument that is not a LinkedEntry throws ClassCastException.
        val itemPair = p1 as LinkedEntry<ItemModel>
        val itemState = itemsState.value
        val itemModel = itemPair.current() as ItemModel
        // Containment uses equals. An item dropped from the list skips the offset map entirely.
        if (!itemState.contains(itemModel)) {
            return CommunityListItem(
                ItemBackground.Default,
                ItemBorder.Default,
                0.0f,
                ItemIcon(true, ItemFooter.None),
            )
        }

        var adjustedOffset = 0.0f
        val currentOffset = dismissedOffsets[itemModel.id]
        if (currentOffset != null) {
            adjustedOffset = currentOffset
        } else {
            dismissedOffsets[itemModel.id] = 0.0f
        }
        val nextItemModel = itemPair.neighbor() as ItemModel;
        // A neighbor with a different id shifts the offset by one step: down while selecting or
        // refreshing, up otherwise. For example, a stored 0 becomes -1 during a refresh and 1 when
        // idle. A neighbor with the same id leaves the offset unchanged.
        if (nextItemModel.id != itemModel.id &&
            (selectionState.selecting.value || isRefreshing.value)
        ) {
            adjustedOffset -= 1.0f
        } else if (nextItemModel.id != itemModel.id) {
            adjustedOffset += 1.0f
        }
        // Writing under the neighbor's id makes the next lookup for that neighbor start from this
        // value.
        dismissedOffsets[nextItemModel.id] = adjustedOffset

        return CommunityListItem(
            stateFactory(itemPair),
            colorFactory(itemPair),
            adjustedOffset,
            overlayFactory(itemPair),
        )
    }
}
