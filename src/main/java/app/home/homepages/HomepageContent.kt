/*
 * Builds the homepage's composable content inside AppTheme and passes the items and callbacks to
 * WidgetList.
 */
package app.home.homepages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import theme.AppTheme
import widgetlist.WidgetList

/**
 * Homepage widget list inside the app theme.
 */
internal fun HomepageFragment.homepageContent(items: List<*>?): @Composable () -> Unit = {
	AppTheme {
		// A null list throws here, so callers must pass items.
		val widgetItems = items!!
		// Keyed on the fragment, so each callback is created once per fragment and survives
		// recomposition; index 1 resolves image urls, index 2 opens urls.
		val onFormatImageUrl = remember(this@homepageContent) { homepageStringCallback(1) }
		val onOpenUrl = remember(this@homepageContent) { homepageStringCallback(2) }
		// Case 2 falls through to the provider's else branch, which returns the fragment's image
		// loader.
		val imageLoaderProvider = remember(this@homepageContent) { { homepageProvider(2) } }
		WidgetList(widgetItems, onFormatImageUrl, onOpenUrl, imageLoaderProvider)
	}
}
