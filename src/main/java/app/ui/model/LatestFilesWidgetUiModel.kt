/*
 * Widget content wrapping optional latest files data for a files widget.
 */
package app.ui.model

import app.content.LatestFiles

data class LatestFilesWidgetUiModel(
        val latestFilesData: LatestFiles?
) : WidgetContent()
