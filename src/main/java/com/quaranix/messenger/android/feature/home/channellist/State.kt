package com.quaranix.messenger.android.feature.home.channellist

/**
 * Loading state of the channel list as ChannelListViewModel's viewState reads it: a load in
 * progress (a retry or the first try) and the message to show, if any.
 */
data class State(
    val isLoading: Boolean,
    val isRetry: Boolean,
    val message: String?
)
