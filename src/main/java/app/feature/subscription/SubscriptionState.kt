package app.feature.subscription

/**
 * A page's subscription state; SubscriptionStateMapping holds its switch labels by ordinal.
 */
enum class SubscriptionState {
    SUBSCRIBED,
    UNSUBSCRIBED,
    AUTOSUBSCRIBED,
}
