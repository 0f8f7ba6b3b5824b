/*
 * Fetches a URL's preview status through the view model's previewManager inside a coroutineScope.
 */
package app.content.actions

import com.quaranix.messenger.android.feature.ImageLoaderViewModel
import kotlinx.coroutines.coroutineScope

public suspend fun ImageLoaderViewModel.loadPreviewStatus(
    urlId: String,
    tenantUrl: String
) = coroutineScope { previewManager.fetchPreviewStatus(urlId, tenantUrl) }
