/*
 * Pushes observed values into views of CommentsFragmentBinding, with caseIndex picking the target:
 * the disabled text, the holder's visibility, empty-state toggling, or the like, share and comment
 * permissions on socialComponents. p1 is cast to String? in case 0 and to Boolean in every other
 * case.
 */
package app.news

import android.view.View
import androidx.core.view.isVisible
import app.databinding.CommentsFragmentBinding
import app.views.hide
import app.views.setVisible
import app.views.show

class CommentsUiUpdater(private val binding: CommentsFragmentBinding, private val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val it = p1 as String?
                binding.commentsViewModelHolder.disabledText.text = it
            }

            1 -> {
                val it = p1 as Boolean
                binding.commentsViewModelHolder.root.setVisible(it)
            }

            2 -> {
                val it = p1 as Boolean

                if (it) {
                    // With no comments the empty state is shown and the list hidden, but only
                    // while the empty state is not INVISIBLE; an INVISIBLE empty state leaves both
                    // views as they are.
                    if (binding.commentsEmptyState.visibility != View.INVISIBLE) {
                        binding.commentsEmptyState.show()
                        binding.commentsList.hide()
                    }
                } else {
                    binding.commentsEmptyState.hide()
                    binding.commentsList.show()
                }
            }

            3 -> {
                val it = p1 as Boolean

                with(binding.socialComponents) {
                    // Inside with, this.binding is the socialComponents binding, not the outer
                    // CommentsFragmentBinding.
                    this.binding.likeCountView.isVisible = it
                    likesAllowed = it
                }
            }

            4 -> {
                val it = p1 as Boolean

                binding.socialComponents.shareAllowed = it
            }

            else -> {
                // Turning comments off also hides the list and the comment count view.
                val it = p1 as Boolean

                binding.socialComponents.commentsAllowed = it
                binding.commentsList.isVisible = it
                binding.socialComponents.binding.commentCountView.isVisible = it
            }
        }
    }
}
