/*
 * Applies observed values to BlogArticleDetailsBinding. Case 0 hides the error container only on
 * true and leaves it as it is on false or null. Any other index sets the toolbar title from the
 * resource's displayName, or an empty title when data or name is missing.
 */
package app.news

import android.view.View
import app.api.Resource
import app.databinding.BlogArticleDetailsBinding
import com.quaranix.messenger.android.io.model.receive.AppResponse

class ToolbarTitleUpdater(
    private val binding: BlogArticleDetailsBinding,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val it = p1 as Boolean?

                if (it == true) binding.articleErrorViewContainer.visibility = View.GONE
            }
            else -> {
                val it = p1 as Resource<AppResponse>

                binding.toolbar.title = it.data?.displayName.orEmpty()
            }
        }
    }
}
