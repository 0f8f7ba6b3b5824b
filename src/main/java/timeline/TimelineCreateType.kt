package timeline

/**
 * What the timeline's create row starts: a kudos, a poll, a blog article or a plain post. Passed to
 * the poll and kudos screen as the "timelineCreateType" extra (a missing extra means KUDOS).
 */
enum class TimelineCreateType {
    KUDOS,
    POLL,
    ARTICLE,
    POST,
}
