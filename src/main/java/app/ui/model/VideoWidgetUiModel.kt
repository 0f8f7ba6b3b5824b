/*
 * Widget content holding only an optional thumbnail URL for a video widget.
 */
package app.ui.model

data class VideoWidgetUiModel(
        val thumbnailUrl: String?
) : WidgetContent()
