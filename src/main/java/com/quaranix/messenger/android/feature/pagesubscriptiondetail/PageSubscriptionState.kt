package com.quaranix.messenger.android.feature.pagesubscriptiondetail

/** A page's subscription as its detail screen shows it in the bottom navigation (entries as the screen names them). */
enum class PageSubscriptionState {
    AUTO,
    NO,
    YES
}
