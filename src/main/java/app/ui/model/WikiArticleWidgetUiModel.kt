/*
 * Widget content wrapping an optional wiki article widget record.
 */
package app.ui.model

import com.quaranix.messenger.android.io.persistence.data.WikiArticleWidget

data class WikiArticleWidgetUiModel(
        val wikiArticleWidgetData: WikiArticleWidget?
) : WidgetContent()
