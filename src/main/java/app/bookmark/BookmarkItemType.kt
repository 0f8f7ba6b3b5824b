package app.bookmark

import com.quaranix.messenger.android.io.model.receive.TimelineItemType

/**
 * The bookmark row's names for the saved item's timeline type (SavedBookMarkItem.itemType). A shared
 * post renders as the details branch; a page as WORKSPACE_PAGE, a community (workspace) as
 * WORKSPACE_PAGE_POST (both bind the same page card).
 */
object BookmarkItemType {
    val DETAILS = TimelineItemType.SHARED_POST
    val POST = TimelineItemType.POST
    val WORKSPACE_PAGE = TimelineItemType.PAGE
    val WORKSPACE_PAGE_POST = TimelineItemType.COMMUNITY
    val EVENT = TimelineItemType.EVENT
    val WIKI = TimelineItemType.WIKI
    val BLOG = TimelineItemType.BLOG
    val STORY = TimelineItemType.STORY_POST
    val SURVEY = TimelineItemType.INSIGHTS_SURVEY
}
