package app.timeline2

/**
 * The screen that the create row's image button acts for; handed to the row with the other
 * create-row listeners.
 */
interface AttachmentDao
