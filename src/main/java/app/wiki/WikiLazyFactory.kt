/*
 * Builds one object for the wiki detail fragment, chosen by type. Type 0 gives an article adapter.
 * Type 1 gives a wiki widget session built from the fragment's collaborators, with 8dp grid
 * spacing that includes the edges. Any other type gives a smooth-scrolling layout manager. The
 * result is Any, so callers must cast it.
 */
package app.wiki

import com.quaranix.messenger.android.ui.recyclerview.SmootherScrollingLinearLayoutManager
import feed.adapter.WidgetAppType
import app.widget.decor.GridSpacingDecoration
import app.core.JsonMapParser

class WikiLazyFactory(private val instance: WikiDetailFragment, private val type: Int) : Function0<Any> {

    override fun invoke(): Any =
        when(type) {
            0 -> WikiArticleAdapter2(instance)
            1 ->
                instance.run {
                    sessionFactory.createSession(WidgetAppType.APP_TYPE_WIKI, navigatorFactoryHolder, this,
                        GridSpacingDecoration(JsonMapParser.dpToPx(8), 0, includeEdge = true),
                        this, this, intentNavigator,
                        deepLinkRouter, null, this)
                }
            else -> {
                SmootherScrollingLinearLayoutManager(instance.requireContext())
            }
        }

}
