/*
 * Holds the translated share sheet labels as plain strings, with no defaults.
 */
package shareItem

data class ShareItemUiModel(
    val share : String,
    val shareSomething : String,
    val target : String,
    val selectTarget : String,
    val message: String,
    val messagePlaceHolder : String,
    val shareDone : String,
    val shareCancel : String,
    val successMessage : String,
    val failedMessage : String
)
