/*
 * Runs a prepared Room query and turns its result into one object, chosen by kind. Each branch
 * opens a cursor on the DAO's database, maps at most the first row into LatestFiles, PluginEntity,
 * VideoPreviewData or a nullable Int, and returns null when no row comes back. The DAO in target
 * and the RoomSQLiteQuery in arg must match the kind, or the casts throw ClassCastException. Every
 * branch closes the cursor and releases arg in a finally block, so one instance serves one run and
 * arg must not be used afterwards.
 */
package app.worker

import androidx.room.RoomSQLiteQuery as RoomSqlQuery
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import app.content.LatestFiles
import app.content.PluginEntity
import app.content.VideoPreviewData
import app.logging.Logger as AppLogger
import app.persistence.dao.ContactDao
import app.persistence.dao.EntryDao
import app.persistence.dao.MemoryEntityDao
import app.persistence.dao.VideoPreviewDataDao
import com.quaranix.messenger.android.io.model.receive.ManifestResponse
import java.util.concurrent.Callable

/**
 * Runs a Room query selected by [kind]: kind 11 (LikeCountLambda's stored likes) and the widget
 * DAOs' single-row reads 10 (latest files), 15 (plugin), 18 (video preview) are the ones app
 * files build; the shrinker's other merged kinds stand in TaskCallableLibraryParts.
 */
class TaskCallable(val kind: Int, val target: Any?, var arg: Any?) : Callable<Any?> {

    /**
     * Dispatches on kind and returns the mapped row or null. Kind 11 is handed to queryCount, so
     * its result is an Int? rather than an entity, and unknown kinds throw
     * IllegalArgumentException.
     */
    override fun call(): Any? {
        when(kind) {
            10 -> {
                val dao = target as ContactDao
                val cursor = query(dao.database, (arg as RoomSqlQuery), false, null)
                var result: Any? = null
                try {
                    // Column indexes are looked up before any row is read, so a query that leaves
                    // out any of these four columns throws here even when it matches no rows.
                    val appIdIndex = getColumnIndexOrThrow(cursor, "appId")
                    val widgetIdIndex = getColumnIndexOrThrow(cursor, "widgetId")
                    val filesIndex = getColumnIndexOrThrow(cursor, "files")
                    val appIndex = getColumnIndexOrThrow(cursor, "app")
                    // Only the first row is mapped. Extra rows are ignored, and an empty cursor
                    // leaves result null.
                    if (cursor.moveToFirst()) {
                        var appId: String?
                        if (cursor.isNull(appIdIndex)) {
                            appId = null
                        } else {
                            appId = cursor.getString(appIdIndex)
                        }
                        var widgetId: String?
                        if (cursor.isNull(widgetIdIndex)) {
                            widgetId = null
                        } else {
                            widgetId = cursor.getString(widgetIdIndex)
                        }
                        var files: String?
                        if (cursor.isNull(filesIndex)) {
                            files = null
                        } else {
                            files = cursor.getString(filesIndex)
                        }
                        // A NULL files column reaches the converter as null, and what that yields
                        // is up to the converter.
                        val list = dao.converters.parseFileDetailsList(files)
                        var app: String? = null
                        if (!cursor.isNull(appIndex)) {
                            app = cursor.getString(appIndex)
                        }
                        val appResponse = dao.converters.parseAppResponse(app)
                        result = LatestFiles(appId, widgetId, list, appResponse)
                    }
                } finally {
                    // Because this runs in finally, the cursor is closed and the query released on
                    // every path, including when a column lookup or converter throws.
                    cursor.close()
                    (arg as RoomSqlQuery).release()
                }
                return result
            }
            // queryCount does its own closing and releasing, so nothing more is needed here.
            11 -> return this.queryCount()
            15 -> {
                val dao = target as MemoryEntityDao
                val cursor = query(dao.database, (arg as RoomSqlQuery), false, null)
                var result: Any? = null
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val manifestIndex = getColumnIndexOrThrow(cursor, "manifest")
                    val enabledIndex = getColumnIndexOrThrow(cursor, "enabled")
                    val restrictedIndex = getColumnIndexOrThrow(cursor, "restricted")
                    if (cursor.moveToFirst()) {
                        var id: String?
                        if (cursor.isNull(idIndex)) {
                            id = null
                        } else {
                            id = cursor.getString(idIndex)
                        }
                        var manifestJson: String?
                        if (cursor.isNull(manifestIndex)) {
                            manifestJson = null
                        } else {
                            manifestJson = cursor.getString(manifestIndex)
                        }
                        val jsonCodec = dao.converters
                        var manifest: ManifestResponse? = null
                        try {
                            // An unparsable manifest is logged and leaves manifest null. The
                            // PluginEntity is still built instead of the whole read failing.
                            manifest = jsonCodec.moshi.adapter(ManifestResponse::class.java).fromJson(manifestJson) as ManifestResponse?
                        } catch (e: Exception) {
                            AppLogger.error(e)
                        }
                        // Flags are read as integers: 1 gives true, 0 gives false, and any other
                        // non-zero value also gives true.
                        val enabled = cursor.getInt(enabledIndex) != 0
                        val restricted = cursor.getInt(restrictedIndex) != 0
                        result = PluginEntity(id, manifest, enabled, restricted)
                    }
                } finally {
                    cursor.close()
                    (arg as RoomSqlQuery).release()
                }
                return result
            }
            18 -> {
                val cursor = query((target as VideoPreviewDataDao).database, (arg as RoomSqlQuery), false, null)
                var result: Any? = null
                try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val thumbnailUrlIndex = getColumnIndexOrThrow(cursor, "thumbnailUrl")
                    if (cursor.moveToFirst()) {
                        var id: String?
                        if (cursor.isNull(idIndex)) {
                            id = null
                        } else {
                            id = cursor.getString(idIndex)
                        }
                        // thumbnailUrl stays null when the column is NULL, so a preview with no
                        // thumbnail is still returned.
                        var thumbnailUrl: String? = null
                        if (!cursor.isNull(thumbnailUrlIndex)) {
                            thumbnailUrl = cursor.getString(thumbnailUrlIndex)
                        }
                        result = VideoPreviewData(id, thumbnailUrl)
                    }
                } finally {
                    cursor.close()
                    (arg as RoomSqlQuery).release()
                }
                return result
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }

    /**
     * Reads a single integer from column 0 of the first row. Only kind 11 is accepted; any other
     * kind throws IllegalArgumentException.
     */
    fun queryCount(): Int? {
        when (kind) {
            11 -> {
                val cursor = query((target as EntryDao).database, (arg as RoomSqlQuery), false, null)
                try {
                    // For example, a first row holding 7 returns 7. No row, or a NULL value such
                    // as SUM over no matching rows, returns null rather than 0.
                    return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
                } finally {
                    // Releasing arg here means this callable cannot be run again with the same
                    // query.
                    cursor.close()
                    (arg as RoomSqlQuery).release()
                }


            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
