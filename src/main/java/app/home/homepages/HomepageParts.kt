package app.home.homepages

import app.api.LoadingEvent
import app.ui.model.WidgetEntry
import app.views.ViewUtils.dpToPx
import app.widget.decor.GridSpacingDecoration
import feed.adapter.FeedAdapter
import feed.adapter.WidgetAppType
import section.SectionAdapter

/**
 * The homepage's widget feed, built by the injected session factory with this screen as its
 * handlers (the other widget screens' form, 8 dp grid spacing with edges).
 */
internal fun FeedAdapter(fragment: HomepageFragment): FeedAdapter = with(fragment) {
    sessionFactory.createSession(
        WidgetAppType.APP_TYPE_HOMEPAGE,
        navigatorFactoryHolder,
        this,
        GridSpacingDecoration(dpToPx(8), 0, true),
        this,
        this,
        intentNavigator,
        deepLinkRouter,
        webViewComponent,
        this
    )
}

/** A landing page load's emission: the stored widget list replaces the feed; a loading event keeps it. */
internal fun FeedAdapter.setSource(source: Any?) {
    if (source is LoadingEvent<*>) return
    setItems((source as? List<*>)?.filterIsInstance<WidgetEntry>())
}

/** The hero-teaser section goes in front of this feed. */
internal fun FeedAdapter.setSectionsAdapter(sectionAdapter: SectionAdapter) = sectionAdapter.showAbove(this)
