package app.attachments

/**
 * Receives the url of a link tapped in a text (message, comment, timeline item).
 */
interface LinkClickHandler {
    fun openUrl(url: String)
}
