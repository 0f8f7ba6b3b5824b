package links

import app.attachments.LinkClickHandler

/** A tapped link's url (the bookmarks screen's form); as a LinkClickHandler the rows' text links reach it. */
interface LinkClickListener : LinkClickHandler {
    fun onUrlClicked(url: String)

    override fun openUrl(url: String) = onUrlClicked(url)
}
