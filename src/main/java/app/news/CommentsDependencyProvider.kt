/*
 * Builds objects for BlogArticleDetailsFragment on demand: index 0 gives a
 * SmootherScrollingLinearLayoutManager from the fragment's context, and any other index gives a
 * NewsItemAdapter with the fragment as its first two arguments.
 */
package app.news

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class CommentsDependencyProvider(
    val fragment: BlogArticleDetailsFragment,
    val sourceIndex: Int
) : () -> Any {
    override fun invoke(): Any {
        when(sourceIndex) {
            0 -> {
                return SmootherScrollingLinearLayoutManager(fragment.requireContext(),0,false,false,30)
            }
            else -> {
                return NewsItemAdapter(
                    fragment,
                    fragment,
                    fragment.imageLoader,
                    fragment.sharedPrefsStorage
                )
            }
        }
    }
}
