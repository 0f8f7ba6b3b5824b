package app.sync

/**
 * A channel id sent to the chat syncer's actor: [ResourceIdentifier] when a channel starts syncing,
 * [PreviewRequest] when it is done.
 */
sealed class BaseIdentifier(val value: String) {
    override fun toString(): String = "${javaClass.simpleName}($value)"
}
