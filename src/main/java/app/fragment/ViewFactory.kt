/*
 * Builds, on demand, the objects that CreateGroupFragment keeps in its lazies. Each instance holds
 * the fragment and a kind number, and invoke picks what to build from that number.
 */
package app.fragment

import app.contacts.SelectableContactsAdapter
import app.contacts.SelectedContactsAdapter
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

// kind 0 builds the layout manager, 1 the selected contacts adapter, anything else the selectable contacts adapter
class ViewFactory(
    val fragment: CreateGroupFragment,
    val kind: Int,
) : () -> Any {
    override operator fun invoke(): Any = when (kind) {
        0 -> {
            // requireContext throws if the fragment is not attached, so the layout manager must be
            // first read after attachment.
            val requireContext = fragment.requireContext()
            // Orientation 0 is horizontal, so selected contacts scroll sideways.
            SmootherScrollingLinearLayoutManager(requireContext, 0)
        }

        1 -> {
            // getViewLifecycleOwner throws while the fragment has no view, so both adapters must
            // be first read between onCreateView and onDestroyView.
            val viewLifecycleOwner = fragment.getViewLifecycleOwner()
            val imageLoader = fragment.imageLoader
            SelectedContactsAdapter(viewLifecycleOwner, fragment, imageLoader)
        }

        else -> {
            val viewModel = fragment.viewModel
            val selectedContacts2 = viewModel.selectedContacts
            val viewLifecycleOwner2 = fragment.getViewLifecycleOwner()
            val imageLoader2 = fragment.imageLoader
            SelectableContactsAdapter(selectedContacts2, fragment, viewLifecycleOwner2, imageLoader2)
        }
    }
}
