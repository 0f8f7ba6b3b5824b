package app.content

import android.content.Context
import app.network.NetworkMonitor

/** The fragment component's content helper: built from its config, the app context and the network monitor (nothing reads it yet). */
class ContentHelper(val config: ContentConfig, val context: Context, val networkMonitor: NetworkMonitor)

/** The content helper's config (no members read). */
class ContentConfig
