package app.content

import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.persistence.data.FileDetails
import java.io.Serializable

/**
 * The latest files of one widget as stored: the app and widget they belong to (the row's key), the
 * files and the app itself (both kept as JSON text in the table).
 */
data class LatestFiles(
    val appId: String?,
    val widgetId: String?,
    val files: List<FileDetails>?,
    val app: AppResponse
) : Serializable
