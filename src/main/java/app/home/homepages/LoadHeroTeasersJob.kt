/*
 * Loads hero teaser slides for the current homepage and publishes them as the view model's widget
 * state, which the fragment forwards to its section adapter.
 */
package app.home.homepages

import com.quaranix.messenger.android.feature.home.homepages.HomepageViewModel
import com.quaranix.messenger.android.io.model.receive.HeroTeaserSlide
import app.widget.WidgetRepository

internal suspend fun HomepageViewModel.loadHeroTeasers() {
    // Returns without posting if no homepage id is set or if the repository returns no response.
    val id = homepageId ?: return
    val heroTeaserResponse = (widgetRepository as WidgetRepository).loadHeroTeaser(id) ?: return
    val widgetItems = mutableListOf<HeroTeaserSlide>()
    // The top teaser goes first, then the other teasers. For example, one top teaser and three
    // teasers post four slides. A missing topic posts an empty list.
    heroTeaserResponse.topic?.topTeaser?.let { widgetItems.add(it) }
    heroTeaserResponse.topic?.teasers?.let { widgetItems.addAll(it) }

    widgetsState.postValue(widgetItems)
}
