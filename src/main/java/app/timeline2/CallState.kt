package app.timeline2

/**
 * The screen that a timeline row's like button acts for. The row's click listener
 * (TimelineItemActionListener) toggles the like through the screen's view model.
 */
interface CallState
