/*
 * Builds the contacts fragment's adapters, layout managers, click continuation and header
 * decoration on demand, choosing by variant and taking the image loader and contexts from caller.
 */
package app.contacts3

import app.callback.ContactEntriesAdapter
import app.callback.ContactsHeaderDecoration
import app.comments.ObserveCommentFlowContinuation

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class ContactsHomeFactory(
    val caller: HomeContactsFragment,
    val variant: Int,
) : Function0<Any> {
    // Each variant creates one of the fragment's lazily built components.
    override fun invoke(): Any {
        // Any variant outside 0 to 4 yields the header decoration.
        when (variant) {
            0 -> return ContactEntriesAdapter(caller.requireActivity(), caller, caller.imageLoader)
            1 -> return ContactListAdapter(caller.imageLoader, caller)
            // Variant 3 makes the observer take its contact-click branch.
            2 -> return ObserveCommentFlowContinuation(MoreOptionsCallback(ContactsHomeObserver(caller, 3)))
            3 -> return SmootherScrollingLinearLayoutManager(caller.requireActivity())
            4 -> return SmootherScrollingLinearLayoutManager(caller.requireActivity(), 0)
            else -> return ContactsHeaderDecoration(caller.requireContext(), caller.contactsAdapter)
        }
    }
}
