/*
 * Builds the parts of the culture cards screen, chosen by kind. Kind 0 gives the card adapter,
 * using the image loader and cache directory from the activity's component. Kind 1 gives the
 * layout manager, and any other value gives a spacing item decoration. The result is Any?, so
 * callers must cast it.
 */
package app.lorlavio

import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import app.util.dp
import app.views.SpacingItemDecoration
import com.quaranix.messenger.android.feature.lorlavio.FeedbackCultureCardsActivity
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager

class FeedbackCultureCardsFactory(private val activity: FeedbackCultureCardsActivity, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val imageLoader = activity.factory.scope.component.imageLoaderProvider.get()
                val cacheDir = activity.factory.scope.component.cacheDirProvider.get()
                FeedbackCardsAdapter(imageLoader, cacheDir, activity)
            }
            1 -> {
                // Landscape uses a one-column grid; every other orientation uses a linear layout.
                when (activity.resources.configuration.orientation) {
                    Configuration.ORIENTATION_LANDSCAPE -> GridLayoutManager(activity, 1)
                    else -> SmootherScrollingLinearLayoutManager(activity)
                }
            }
            else -> {
                SpacingItemDecoration(activity, activity.dp(8), 8.dp, false)
            }
        }
    }
}
