package app.tree

import logging.LoggingProvider
import tree.LogTree

/**
 * Holds the tree that the application plants into Timber when it starts.
 */
class TreeHolder(val tree: LogTree) : LoggingProvider
