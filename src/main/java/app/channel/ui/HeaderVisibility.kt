package app.channel.ui

import visibility.HeaderVisibilityUtils

/** The date-header rule the channel's date decoration uses unless it is given another. */
val defaultHeaderVisibilityUtils = HeaderVisibilityUtils()
