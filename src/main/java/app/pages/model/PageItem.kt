/*
 * Wraps a Page as a timeline item whose id is the page's id.
 */
package app.pages.model

import app.content.BaseTimelineItem
import com.quaranix.messenger.android.io.persistence.data.Page

data class PageItem(val page: Page) : BaseTimelineItem() {
    override fun getId(): Any {
        return page.id
    }
}
