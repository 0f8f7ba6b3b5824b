package shareItem

/**
 * The screen that a timeline row's share button acts for. The row's click listener
 * (app.timeline2.TimelineItemActionListener) opens the share screen through it, except for story
 * posts and insights surveys.
 */
interface OnShareItemClickListener
