package app.content.actions

/** What the channel list's mute and unmute actions hand the selected channel ids to. */
typealias ActionHandler = (ArrayList<String>?) -> Unit
