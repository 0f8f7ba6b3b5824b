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
     * from the response's name, objectType from typeName, and subscriptionsCount from
     * userSubscriptionsCount.
     */
    fun toPage(): Page = Page(
        id = pageItemResponse.id,
        slug = pageItemResponse.slug,
        objectType = pageItemResponse.typeName,
        created = pageItemResponse.created,
        displayNameInitials = pageItemResponse.displayNameInitials,
        displayName = pageItemResponse.displayName ?: "",
        color = pageItemResponse.color,
        modified = pageItemResponse.modified,
        publishDate = pageItemResponse.publishDate,
        title = pageItemResponse.name ?: "",
        description = pageItemResponse.description,
        usedLanguage = pageItemResponse.usedLanguage,
        defaultLanguage = pageItemResponse.defaultLanguage,
        isPublished = pageItemResponse.published,
        categories = pageItemResponse.categories,
        imageUrls = pageItemResponse.imageUrls,
        visibility = pageItemResponse.visibility,
        autoSubscribeType = pageItemResponse.autoSubscribeType,
        subscriptionsCount = pageItemResponse.userSubscriptionsCount,
        isPublic = pageItemResponse.`public`,
        appNavigation = pageItemResponse.appNavigation,
        topApps = pageItemResponse.topApps,
        isSubscribed = subscribed,
        autoSubscribe = autoSubscribe,
        adminIds = pageItemResponse.adminIds,
        userPermissions = pageItemResponse.permissions,
    )
}
