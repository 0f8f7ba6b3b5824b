/*
 * Holds the page or workspace card inside TimelineData, read by a Moshi-generated adapter; public
 * and active become false when their keys are missing.
 */
package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimelinePage(
    val id: String,
    val slug: String,
    val name: String,
    val typeName: String,
    val title: String,
    val description: String?,
    val displayNameInitials: String,
    val target: ArticleTarget?,
    val subscriptions: Int?,
    val imageUrls: ImageUrls?,
    val `public`: Boolean = false,
    val active: Boolean = false,
    val authorId: String?,
    val color: String?,
) {
    /** The shared-page card's name for [public]. */
    val isPublic get() = `public`
}
