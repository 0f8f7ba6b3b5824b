/*
 * Holds the two strings the share-target screen shows: a title and a search hint.
 */
package sharetarget

data class SelectTargetUiModel(
    val title: String,
    val searchPlaceHolder: String
)
