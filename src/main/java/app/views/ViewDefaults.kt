package app.views

/**
 * Read by nothing but ProviderFactory's id 6 (CommentsFragment's keyboard-shown callback), which touches [instance]
 * for the class's initialization alone: the call it made on this object was inlined to nothing by the shrinker.
 */
object ViewDefaults {
    val instance: ViewDefaults get() = this
}
