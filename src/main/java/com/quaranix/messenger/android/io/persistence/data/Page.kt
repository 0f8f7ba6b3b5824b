package com.quaranix.messenger.android.io.persistence.data

import com.quaranix.messenger.android.feature.pagesubscriptiondetail.PageSubscriptionState
import search.Identifiable
import com.quaranix.messenger.android.io.model.receive.AppNavigation
import com.quaranix.messenger.android.io.model.receive.AppPermissionResponse
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.model.receive.AppSettingsResponse
import com.quaranix.messenger.android.io.model.receive.Category
import com.quaranix.messenger.android.io.model.receive.ImageUrls
import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi's generated adapter uses these defaults when a field is absent from the JSON. Nullable
 * fields also accept an explicit null, which then replaces the default.
 */
@JsonClass(generateAdapter = true)
data class Page(
        override val id: String,
        val slug: String? = "",
        val typeName: String = "",
        val created: Long? = 0L,
        val displayNameInitials: String = "",
        val displayName: String? = "",
        val color: String = "",
        val modified: Long? = 0L,
        val publishDate: Long? = 0L,
        val name: String? = "",
        val description: String? = "",
        val usedLanguage: String? = "",
        val defaultLanguage: String? = "",
        val published: Boolean? = false,
        val categories: List<Category>? = listOf(),
        val imageUrls: ImageUrls? = ImageUrls.EMPTY,
        val visibility: String = "",
        val autoSubscribeType: String? = "",
        val userSubscriptionsCount: Long? = 0L,
        val pageIsPublic: Boolean = false,
        val appNavigation: List<AppNavigation>? = listOf(),
        val topApps: List<AppResponse>? = emptyList(),

        val subscribed: Boolean = false,
        val autoSubscribe: Boolean = false,

        val adminIds: List<String>? = null,
        val permissions: PermissionsResponse? = null,
        val localType: Page.Companion.PageLocalType = Page.Companion.PageLocalType.ALL
): Serializable, Identifiable {

    /** The page detail screen's close flag: the server sends no such field, so a stored page is never deleted. */
    val deleted: Boolean get() = false

    /** The blog article page step's comment count (CallbackDispatcher): the server sends none for a page. */
    val commentsCount: Int get() = 0

    /** The page detail screen's subscription state, from the two subscription flags. */
    val subscriptionState: PageSubscriptionState
        get() = if (autoSubscribe) PageSubscriptionState.AUTO else if (subscribed) PageSubscriptionState.YES else PageSubscriptionState.NO

    companion object {
        /**
         * The default page is created once, on first access, and shared afterwards. Kotlin's default
         * lazy mode makes that first creation thread-safe.
         */
        val lazyValue = lazy {
            Page("", "", "", 0L, "", "", "", 0L, 0L, "", "", "", "", true, listOf(Category("", "")), ImageUrls("", ""), "", "", 0L, true,
                    listOf(AppNavigation("", listOf(""))), listOf(AppResponse(key = "", _permissions = AppPermissionResponse(), settings = AppSettingsResponse(true, "", ""))))
        }

        /**
         * Keeps the enum and its constant names from being removed or renamed by code shrinking.
         */
        @Keep
        enum class PageLocalType {
            ALL,
            SUBSCRIBED
        }
    }
}
