package app.timeline2

/**
 * The screen that the timeline's create row acts for. The row's click listeners
 * (ComposerClickListener, and the adapter's own click on the row) start a post, poll or kudos
 * through it.
 */
interface ContactListAdapter
