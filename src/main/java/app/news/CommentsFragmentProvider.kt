/*
 * Builds the objects a CommentsFragment needs on demand, chosen by sourceIndex. It supplies two
 * layout managers, adapters and a notifier from the fragment's factories, and has two indices that
 * act through side effects instead of building anything.
 */
package app.news

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.views.ViewUtils
import app.widget.decor.GridSpacingDecoration
import com.quaranix.messenger.android.feature.home.news.CommentsFragment
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class CommentsFragmentProvider(
    val fragment: CommentsFragment,
    val sourceIndex: Int
) : () -> Any {
    override fun invoke(): Any {
        when(sourceIndex) {
            0 -> {
                // Horizontal, and not reversed.
                return LinearLayoutManager(
                    fragment.requireContext(),
                    RecyclerView.HORIZONTAL,
                    false
                )
            }
            1 -> {
                return fragment.attachmentUploadsAdapterFactory.createViewModel(fragment, fragment)
            }
            2 -> {
                return SmootherScrollingLinearLayoutManager(
                    fragment.requireContext(),
                    0,
                    true,
                    true,
                    10
                ).apply {
                    // stackFromEnd makes the list fill from the bottom of the view, so a short
                    // comment list sits at the bottom.
                    this.stackFromEnd = true
                }
            }
            3 -> {
                val spacingPx = ViewUtils.dpToPx(2)
                // The spacing is 2 dp converted to pixels and goes to the comments adapter factory
                // along with the fragment, which fills the factory's other seven arguments.
                val gridSpacingDecoration = GridSpacingDecoration(spacingPx, 0, true)
                return fragment.commentsAdapterFactory.createChatViewModel(
                    fragment,
                    fragment,
                    fragment,
                    fragment,
                    fragment,
                    fragment,
                    gridSpacingDecoration,
                    fragment
                )
            }
            4 -> {
                return fragment.contactPresenterFactory.createNotifier(fragment.requireContext(), fragment)
            }
            5 -> {
                // Index 5 only sets isPosting and returns Unit.
                fragment.isPosting = true
                return Unit
            }
            else -> {
                // Any other index registers CommentsEventHandler with index 3 on
                // scrollToBottomEvent for the view lifecycle and returns the Unit from observe.
                // Each call adds another observer.
                return fragment.viewModel.scrollToBottomEvent.observe(
                    fragment.viewLifecycleOwner,
                    CommentsEventHandler(fragment, 3)
                )
            }
        }
    }
}
