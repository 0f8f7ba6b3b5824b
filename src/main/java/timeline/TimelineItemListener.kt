package timeline

/** A screen that lists timeline items (the bookmarks screen); no member is called on it. */
interface TimelineItemListener
