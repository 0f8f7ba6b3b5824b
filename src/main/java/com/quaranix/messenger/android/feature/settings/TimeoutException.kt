package com.quaranix.messenger.android.feature.settings

/**
 * The cause with which the inactivity countdown cancels its scope once the app lock timeout is reached.
 */
object TimeoutException : Exception()
