/*
 * Lists the entity kinds an analytics payload's entityType field can hold.
 */
package com.quaranix.messenger.android.io.model.send

import androidx.annotation.Keep

@Keep
enum class AnalyticsEventType {
    TIMELINE_ITEM,
    BLOG_ARTICLE,
    WIKI_ARTICLE,
    PAGE,
    WORKSPACE,
    LANDING_PAGE,
}
