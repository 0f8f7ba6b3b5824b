/*
 * Plugs into ItemTouchHelper: onSwiped reports the swiped row's adapter position to the given
 * function.
 */
package app.contacts3

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/** Swiping a new colleague up or down removes it; dragging is disabled. */
class RemoveNewColleagueSwipeCallback(
    val onRemoveNewColleague: (Int) -> Unit
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.UP or ItemTouchHelper.DOWN) {

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // bindingAdapterPosition is NO_POSITION, -1, when the row no longer belongs to an adapter,
        // and it is passed on as is.
        onRemoveNewColleague(viewHolder.bindingAdapterPosition)
    }
}
