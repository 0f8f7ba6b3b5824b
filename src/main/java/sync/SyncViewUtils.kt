package sync

import androidx.recyclerview.widget.RecyclerView

/** List helpers of the synced screens. */
object SyncViewUtils {
    /** True once the list is scrolled away from its top. */
    fun isScrolled(list: RecyclerView): Boolean = list.canScrollVertically(-1)
}
