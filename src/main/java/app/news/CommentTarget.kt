/*
 * Contract for something that comments attach to. Implementations expose identifiers, a target
 * type, an optional subscription token, permissions and sender id, and a notification flag. They
 * also build a SubscriptionDestination for a given subscribed state.
 */
package app.news

import com.quaranix.messenger.android.io.model.receive.PermissionsResponse
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum

import app.sync.SubscriptionDestination

interface CommentTarget {
    val realTargetId: String

    val id: String

    val targetType: TargetTypeEnum

    /**
     * Nullable, so callers must handle a target without a token.
     */
    val commentSubscriptionToken: String?

    val permissions: PermissionsResponse?

    fun subscriptionDestination(isSubscribed: Boolean): SubscriptionDestination

    val senderId: String?

    val subscribedForNotifications: Boolean
}
