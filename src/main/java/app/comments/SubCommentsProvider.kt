/*
 * Builds objects for the sub-comments screen, one kind per index, as a () -> Any whose result the
 * caller must cast to the expected type. Indices 0 to 6 create layout managers, a UI helper, two
 * comment adapters, an attachment uploads adapter and a contact notifier from the fragment's
 * context and factories. Any other index instead subscribes the fragment's message LiveData to a
 * SubCommentsHandler with index 9, which shows each message as a toast.
 */
package app.comments

import androidx.recyclerview.widget.LinearLayoutManager
import app.views.ViewUtils.dpToPx
import app.views.UiHelper
import app.widget.decor.GridSpacingDecoration
import com.quaranix.messenger.android.feature.comments.SubCommentsFragment
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import allapps.FunctionObserver

class SubCommentsProvider(
    private val fragment: SubCommentsFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke() = when (index) {
        0 -> {
            SmootherScrollingLinearLayoutManager(fragment.requireContext(), 0, true, true, 10).apply {
                // stackFromEnd makes the content fill from the end of the list instead of from the
                // start.
                stackFromEnd = true
            }
        }

        1 -> {
            UiHelper(fragment.requireContext())
        }

        // Branches 2 and 3 pass the same arguments but each makes its own adapter instance. The
        // fragment fills every listener slot, and the decoration spaces items by 2 dp converted to
        // pixels.
        2 -> {
            fragment.commentsAdapterFactory.createChatViewModel(
                fragment,
                fragment,
                fragment,
                fragment,
                fragment,
                fragment,
                GridSpacingDecoration(dpToPx(2), 0, true),
                fragment,
            )
        }

        3 -> {
            fragment.commentsAdapterFactory.createChatViewModel(
                fragment,
                fragment,
                fragment,
                fragment,
                fragment,
                fragment,
                GridSpacingDecoration(dpToPx(2), 0, true),
                fragment,
            )
        }

        4 -> {
            fragment.attachmentUploadsAdapterFactory.createViewModel(
                fragment,
                fragment,
            )
        }

        5 -> {
            LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        6 -> {
            fragment.contactPresenterFactory.createNotifier(
                fragment.requireContext(),
                fragment,
            )
        }

        else -> {
            // This runs on every call with an unlisted index, so each call adds another observer.
            fragment.viewModel.message.observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(18, function = SubCommentsHandler(fragment, 9)),
            )
        }
    }
}
