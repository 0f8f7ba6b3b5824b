package timeline

import app.attachments.LinkClickHandler

/** The create screen as its link-preview list sees it: a tap on a preview's link. */
interface CreateTimelineItemView : LinkClickHandler {
    fun onLinkClick(url: String)

    override fun openUrl(url: String) = onLinkClick(url)
}
