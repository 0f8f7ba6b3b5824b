package app.event.types

import com.quaranix.messenger.android.io.model.receive.PageItemResponse
import com.quaranix.messenger.android.io.persistence.data.Page

data class PageWithSubscriptionInfo(
    val pageItemResponse: PageItemResponse,
    val subscribed: Boolean,
    val autoSubscribe: Boolean,
) {
    /**
     * Builds a persisted Page from the response plus the subscription flags. Null displayName and
     * name become empty strings; all other fields are copied through as they are. The title comes
     * from the response's name, typeName from typeName, and userSubscriptionsCount from
     * userSubscriptionsCount.
     */
    fun toPage(): Page = Page(
        id = pageItemResponse.id,
        slug = pageItemResponse.slug,
        typeName = pageItemResponse.typeName,
        created = pageItemResponse.created,
        displayNameInitials = pageItemResponse.displayNameInitials,
        displayName = pageItemResponse.displayName ?: "",
        color = pageItemResponse.color,
        modified = pageItemResponse.modified,
        publishDate = pageItemResponse.publishDate,
        name = pageItemResponse.name ?: "",
        description = pageItemResponse.description,
        usedLanguage = pageItemResponse.usedLanguage,
        defaultLanguage = pageItemResponse.defaultLanguage,
        published = pageItemResponse.published,
        categories = pageItemResponse.categories,
        imageUrls = pageItemResponse.imageUrls,
        visibility = pageItemResponse.visibility,
        autoSubscribeType = pageItemResponse.autoSubscribeType,
        userSubscriptionsCount = pageItemResponse.userSubscriptionsCount,
        pageIsPublic = pageItemResponse.`public`,
        appNavigation = pageItemResponse.appNavigation,
        topApps = pageItemResponse.topApps,
        subscribed = subscribed,
        autoSubscribe = autoSubscribe,
        adminIds = pageItemResponse.adminIds,
        permissions = pageItemResponse.permissions,
    )
}
