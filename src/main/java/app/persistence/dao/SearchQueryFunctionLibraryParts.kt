package app.persistence.dao

import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import content.ChannelWithUnreadTimelineIdsFlat
import app.content.TimelineItemWithAttachment
import timeline.TimelineItemEntry

/**
 * SearchQueryFunction's kinds 7 and 15, moved aside: another version's models; no app file builds these kinds.
 */
class SearchQueryFunctionLibraryParts(val kind: Int) : (Any?) -> Any? {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p0: Any?): Any? = when (kind) {
    7 -> (p0 as ChannelWithUnreadTimelineIdsFlat?) ?: ChannelWithUnreadTimelineIdsFlat.EMPTY
    15 -> {
      val itemWithAttachment = p0 as TimelineItemWithAttachment
      val item = itemWithAttachment.timelineItem
      // Mutates the shared timelineItem in place, so the caller's itemWithAttachment sees the
      // attachment and permissions too.
      item.attachment = itemWithAttachment.attachment
      val permissions = itemWithAttachment.permissions
      item.permissions = PermissionsResponse(
        permissions.canEdit,
        permissions.canDelete,
        permissions.canReply,
        permissions.canForward,
        permissions.canPin,
        permissions.canReact,
        permissions.canShare
      )
      // Entries built here start with an empty child list.
      TimelineItemEntry(item, emptyList())
    }
    else -> throw IllegalArgumentException()
  }
}
