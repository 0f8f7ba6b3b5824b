/*
 * Lists notification target kinds, each paired with the string held in value. Several strings
 * differ from their constant names.
 */
package com.quaranix.messenger.android.io.model.receive

import androidx.annotation.Keep

@Keep
enum class NotificationTargetTypeEnum(val value: String) {
    BLOG_ARTICLE("blog-article"),
    COMMENT("comment"),
    TIMELINE_ITEM("timeline_item"),
    /**
     * "timeline-item" uses a hyphen, while TIMELINE_ITEM above uses "timeline_item", so lookups
     * must compare value exactly.
     */
    TIMELINE_ITEM_SUB_COMMENT("timeline-item"),
    WIKI_ARTICLE("wiki-article"),
    COMMUNITY("workspace"),
    COMMUNITY_LIST("workspace-list"),
    COMMUNITY_REQUESTED("workspace-requested"),
    COMMUNITY_REMOVED("workspace-removed"),
    FILE("file"),
    EVENT("event"),
    EVENT_LIST("event_overview"),
    USER("user");

    companion object
}
