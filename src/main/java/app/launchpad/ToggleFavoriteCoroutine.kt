/*
 * Saves a launchpad link's new favorite state, records an analytics event when the save succeeded,
 * then reloads the launchpad categories in the background, all through the given
 * LaunchpadViewModel.
 */
package app.launchpad

import androidx.lifecycle.viewModelScope
import app.analytics.toAnalyticsProperties
import app.core.UrlUtils
import com.quaranix.messenger.android.feature.launchpad.LaunchpadViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun toggleFavoriteCoroutine(
    isFavorite: Boolean,
    viewModel: LaunchpadViewModel,
    linkUrl: String,
    contentType: String?
) {
    // isFavorite is the requested new state: true stores the favorite and false deletes it, and
    // the returned boolean gates everything below.
    val result = if (!isFavorite) {
        viewModel.launchpadRepository.deleteFavorite(linkUrl)
    } else {
        viewModel.launchpadRepository.putFavorite(linkUrl)
    }

    if (result) {
        contentType?.let { contentType ->
            val event = if (isFavorite) "favorite" else "unfavorite"
            val eventName = "toggle_favorite_state_launchpad_link"
            val domain = viewModel.sharedPrefsStorage.domain

            val linkType = if (UrlUtils.hasDomain(contentType, domain)) {
                "internal"
            } else {
                "external"
            }

            val properties = mapOf(
                "type" to event,
                "source" to linkType
            )

            viewModel.mixpanelManager.trackEvent(eventName, properties.toAnalyticsProperties())
        }

        // The loading flag is raised before the reload is launched on the IO dispatcher, so this
        // function returns without waiting for it.
        viewModel.isLoading.value = true
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            LaunchpadCategoriesLoader(viewModel).load()
        }
    }
}
