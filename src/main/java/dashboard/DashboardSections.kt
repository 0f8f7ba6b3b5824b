package dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.content.Event
import app.content.LaunchpadCategory
import app.data.response.DashboardOrderResponseItem
import com.quaranix.messenger.android.io.model.receive.LaunchpadLink
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.Page
import kotlinx.coroutines.flow.StateFlow

/**
 * The dashboard's sections as DashboardComposable (kind 1) calls them, passing its Composer: a section's title, a row
 * per loaded item (a tap hands the item's value and position to the section's item callback) and "view all" where
 * the section has one (the articles' sections are given only the image loader and URL formatter: none).
 */
object DashboardSections {

    /** Runs [content] in the caller's composition. */
    @Suppress("UNCHECKED_CAST")
    fun show(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 0)

    /** The news, recent-content and trending-articles sections (featured posts by id, articles by their News). */
    fun articles(translations: StateFlow<HomeTranslationsUiModel>, item: DashboardOrderResponseItem, state: StateFlow<SectionUiState>,
                 imageLoader: () -> Unit, urlFormatter: () -> Unit, onPost: ((Any?, Any?) -> Unit)?, onArticle: (Any?, Any?) -> Unit,
                 composer: Composer, changed: Int, default: Int) = show(composer) {
        Section(item, state, translations, null, onPost ?: onArticle) { (it as? ArticleContentUiModel)?.news ?: (it as? FeedItemUiModel)?.id }
    }

    /** The upcoming-events section (events by id; "view all": the events list, [viewInvites] the list's invitations). */
    fun events(translations: StateFlow<HomeTranslationsUiModel>, item: DashboardOrderResponseItem, state: StateFlow<SectionUiState>,
               invites: StateFlow<SectionUiState>, urlFormatter: () -> Unit, onEvent: (Any?, Any?) -> Unit, imageLoader: () -> Unit, viewAll: () -> Unit,
               viewInvites: () -> Unit, composer: Composer, changed: Int, default: Int) = show(composer) {
        Section(item, state, translations, viewAll, onEvent) { (it as? Event)?.id }
    }

    /** A section: its title, a row per loaded item (a tap: [onRow] with [value] of the item and its position) and "view all". */
    @Composable
    fun Section(item: DashboardOrderResponseItem, state: StateFlow<SectionUiState>, translations: StateFlow<HomeTranslationsUiModel>,
                viewAll: (() -> Unit)?, onRow: (Any?, Any?) -> Unit, value: (Any?) -> Any?) {
        val data = state.collectAsState().value.data
        val rows = (data as? List<*>) ?: (data as? LaunchpadCategory)?.content?.content.orEmpty()
        Column {
            Text(item.title)
            rows.forEachIndexed { index, row -> Text(label(row), Modifier.clickable { value(row)?.let { onRow(it, index) } }) }
            if (viewAll != null) Text(translations.collectAsState().value.viewAll, Modifier.clickable { viewAll() })
        }
    }

    /** An item's text in its row. */
    fun label(row: Any?): String = when (row) {
        is FeedItemUiModel -> row.title.orEmpty()
        is LaunchpadLink -> row.linkName.orEmpty()
        is Event -> row.displayName
        is Community -> row.displayName
        is Page -> row.displayName.orEmpty()
        else -> ""
    }
}
