/*
 * Builds one of three list parts for NotificationsFragment, chosen by kind: 0 gives the adapter, 1
 * a layout manager, and any other value the date decoration over notificationsAdapter.
 */
package app.notifications

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

internal class ListFactory(private val fragment: NotificationsFragment, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> with(fragment) {
                NotificationListAdapter(this, this, imageLoader, markwon)
            }
            1 -> SmootherScrollingLinearLayoutManager(fragment.requireContext(), 0, false, false, 30)
            else -> DateHeaderDecoration(fragment.requireContext(), fragment.notificationsAdapter)
        }
    }
}
