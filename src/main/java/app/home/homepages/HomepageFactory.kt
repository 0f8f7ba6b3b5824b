/*
 * Builds homepage parts on request by index. The adapter session takes most of its collaborators
 * from the fragment itself.
 */
package app.home.homepages

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import app.views.ViewUtils.dpToPx
import app.widget.decor.GridSpacingDecoration
import feed.adapter.WidgetAppType

/**
 * Lazily created homepage parts: 0 the widgets adapter, 1 the layout manager, any other the image loader.
 */
internal fun HomepageFragment.homepageProvider(caseIndex: Int) = when (caseIndex) {
	0 -> {
		// The fragment itself serves as content activity, click listener, lifecycle owner and
		// error handler; rows are spaced 8dp, edges included.
		widgetsAdapterFactory.createSession(WidgetAppType.APP_TYPE_HOMEPAGE,
			intentHandler = intentHandler,
			contentActivity = this,
			divider = GridSpacingDecoration(dpToPx(8), 0, includeEdge = true),
			clickListener = this,
			lifecycleOwner = this,
			requestOptions = requestOptions,
			urlNavigator = urlNavigator,
			imageLoader = imageLoaderRef,
			errorHandler = this)
	}
	1 -> {
		SmootherScrollingLinearLayoutManager(requireContext())
	}
	else -> {
		// Any index other than 0 or 1, such as the 2 used by homepageContent, returns this.
		imageLoader
	}
}
