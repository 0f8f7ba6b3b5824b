package tree

import timber.log.Timber

/**
 * The app's Timber tree: log calls go to the platform log under the calling class's name.
 */
class LogTree : Timber.DebugTree()
