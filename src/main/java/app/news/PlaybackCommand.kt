package app.news

/** MediaSessionCallback's name of the player's session commands. */
typealias PlaybackCommand = news.PlaybackAction
