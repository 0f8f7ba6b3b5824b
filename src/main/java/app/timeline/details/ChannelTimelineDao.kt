package app.timeline.details

/** The details screens' link-preview list: the preview adapter (its two-argument form: previews not removable). */
typealias ChannelTimelineDao = TimelinePreviewAdapter
