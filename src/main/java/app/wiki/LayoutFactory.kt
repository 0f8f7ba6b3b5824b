/*
 * Builds parts for WikiAppFragment lazily: id 0 creates a WikiArticleAdapter, and any other id
 * creates a smooth-scrolling linear layout manager.
 */
package app.wiki

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class LayoutFactory(
    private val owner: WikiAppFragment,
    private val switchId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (switchId) {
        0 -> WikiArticleAdapter(owner, owner.viewModel.translationsRepository)
        else -> SmootherScrollingLinearLayoutManager(owner.requireContext())
    }
}
