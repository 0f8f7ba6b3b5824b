package app.createchannel

/** The create-channel screens' keys: the start route handed to a newly added contacts fragment. */
object CreateChannelConstants {
    object Extras {
        const val SELECTED_NAVIGATION_ROUTE = "selected_navigation_route"
    }
}
