package app.news

/**
 * Which feed a screen shows; passed in arguments as "feedType". The order counts: ordinals 1 to 3
 * are the sender-scoped feeds (a page's, a user's and a community's timeline) that TimelineFragment
 * and CreatePollOrKudosViewModel tell apart by ordinal.
 */
enum class FeedType {
    PERSONAL_TIMELINE,
    PAGE_TIMELINE,
    USER_TIMELINE,
    COMMUNITY_TIMELINE,
    PUBLIC_TIMELINE,
    GROUP_TIMELINE,
    EVENT_TIMELINE,
    MEDIA_ARCHIVE_TIMELINE,
    HOME,
    COMMUNITY_STREAM,
    PERSONAL_PROFILE,
    POST_SEARCH,
    NOTIFICATIONS,
    SINGLE_APP,
}
