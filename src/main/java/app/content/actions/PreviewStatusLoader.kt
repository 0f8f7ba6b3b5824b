/*
 * Fetches the preview status for pageId and pageKey on the IO dispatcher and records it under
 * pageKey in the view model's loadState map.
 */
package app.content.actions

import com.quaranix.messenger.android.feature.ImageLoaderViewModel
import com.quaranix.messenger.android.io.model.receive.PreviewStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreviewStatusLoader(
        private val viewModel: ImageLoaderViewModel,
        private val pageId: String,
        private val pageKey: String
) {
        suspend operator fun invoke() {
                val status =
                        withContext(Dispatchers.IO) {
                                viewModel.previewManager.fetchPreviewStatus(pageId, pageKey)
                        }
                // A null status leaves loadState untouched.
                if (status != null) {
                        // Copies the current map, or an empty one when unset, and assigns the copy
                        // as a new value; an existing entry for pageKey is overwritten.
                        viewModel.loadState.value =
                                (viewModel.loadState.value ?: emptyMap()).toMutableMap().apply {
                                        this[pageKey] = status
                                }
                }
        }
}
