/*
 * Private extensions on BlogArticleDetailsFragment that create its blog widget session and its
 * smooth-scrolling layout manager.
 */
package app.news

import androidx.recyclerview.widget.RecyclerView
import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import feed.adapter.WidgetAppType
import app.util.dp
import app.widget.decor.GridSpacingDecoration

/**
 * The fragment itself fills four argument slots, and each call creates a new GridSpacingDecoration
 * built with 8.dp.
 */
private fun BlogArticleDetailsFragment.getFeedSession() =
    widgetsAdapterFactory.createSession(
        WidgetAppType.APP_TYPE_BLOG,
        getWidgetHost(),
        this,
        GridSpacingDecoration(8.dp, 0, true),
        this,
        this,
        getLinkClickHandler(),
        getActivityContext(),
        null,
        this
    )

private fun BlogArticleDetailsFragment.getLayoutManager(): RecyclerView.LayoutManager {
    return SmootherScrollingLinearLayoutManager(
        requireContext(),
        0,
        false,
        false,
        30
    )
}
