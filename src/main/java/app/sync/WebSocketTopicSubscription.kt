/*
 * Holds one topic subscription: its target id, an optional type and token, and a destination.
 */
package app.sync

data class WebSocketTopicSubscription(
    val targetId: String,
    val targetType: String?,
    val subscriptionToken: String?,
    val destination: SubscriptionDestination
)
