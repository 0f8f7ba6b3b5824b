package app.timeline2

/**
 * The screen that a timeline row's translate button acts for: it translates the item, or shows its
 * original again, through the screen's view model.
 */
interface CallRequest {
    fun translate(timelineId: String)
}
