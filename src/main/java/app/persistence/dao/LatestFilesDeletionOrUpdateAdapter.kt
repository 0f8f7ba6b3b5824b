/*
 * Writes a LatestFiles row into either a delete or a full-row update on latest_files, keyed by
 * widgetId together with appId.
 */
package app.persistence.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import app.content.LatestFiles

// Mode 0 deletes by widget and app id; any other mode updates the whole row.
class LatestFilesDeletionOrUpdateAdapter(
  val dao: ContactDao,
  database: CoyoMemoryDatabase,
  val mode: Int,
) : EntityDeletionOrUpdateAdapter<LatestFiles>(database) {
  protected override fun createQuery(): String =
      when (mode) {
        0 -> "DELETE FROM `latest_files` WHERE `widgetId` = ? AND `appId` = ?"
        else ->
            "UPDATE OR ABORT `latest_files` SET `appId` = ?,`widgetId` = ?,`files` = ?,`app` = ? WHERE `widgetId` = ? AND `appId` = ?"
      }

  protected override fun bind(statement: SupportSQLiteStatement, entity: LatestFiles) {
    // The delete's WHERE names widgetId first, so index 1 is widgetId, the reverse of the update's
    // SET order.
    if (mode == 0) {
      bindString(statement, 1, entity.widgetId)
      bindString(statement, 2, entity.appId)
      return
    }
    val converters = dao.converters
    bindString(statement, 1, entity.appId)
    bindString(statement, 2, entity.widgetId)
    val tmpFiles: String? = converters.joinFileDetails(entity.files)
    bindString(statement, 3, tmpFiles)
    // This toJson result is declared non-null, so it is bound directly.
    val tmpApp: String = converters.appResponseAdapter.toJson(entity.app)
    statement.bindString(4, tmpApp)
    // Indexes 5 and 6 repeat the key pair, so the update only rewrites the row matching both ids.
    bindString(statement, 5, entity.widgetId)
    bindString(statement, 6, entity.appId)
  }

  private fun bindString(statement: SupportSQLiteStatement, index: Int, value: String?) {
    if (value == null) {
      statement.bindNull(index)
    } else {
      statement.bindString(index, value)
    }
  }
}
