/*
 * Wraps one Community as a timeline list item whose id is the community's id.
 */
package app.communities.ui

import app.content.BaseTimelineItem
import com.quaranix.messenger.android.io.persistence.data.Community

data class CommunityItem(@JvmField val community: Community): BaseTimelineItem() {
    override fun getId(): Any = community.id
}
