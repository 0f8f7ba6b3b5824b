package app.network

/** The content helper's network monitor (no members read). */
class NetworkMonitor
