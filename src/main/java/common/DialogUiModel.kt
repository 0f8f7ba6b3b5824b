/*
 * Holds a dialog's title, message and two button texts, each with its own nullability flag.
 */
package common

data class DialogUiModel(
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val negativeButtonText: String,
    val titleCanBeNull: Boolean,
    val messageCanBeNull: Boolean,
    val positiveButtonCanBeNull: Boolean,
    val negativeButtonCanBeNull: Boolean
)
