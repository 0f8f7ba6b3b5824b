/*
 * Widget content describing one file: ids, name, type, date as a Long, author and sender.
 */
package app.ui.model

import app.content.Sender

data class SingleFileWidgetUiModel(
        val id: String?,
        val parentId: String?,
        val displayName: String?,
        val fileType: String?,
        val fileDate: Long,
        val authorName: String?,
        val sender: Sender?
) : WidgetContent()
