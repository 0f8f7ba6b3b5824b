/*
 * Stores and observes rows of the page_apps table, one row per AppResponse. Writes open a
 * transaction, run an adapter, a statement or BaseDao's upsert, mark success and end the
 * transaction in a finally, so a failure rolls back. The observe methods return Flows that Room
 * re-runs whenever page_apps changes, with repeated equal results dropped. removeMissingItems
 * combines per-sender deletes with upsert in one transaction so that stored apps match a given
 * list.
 */
package app.persistence.dao

import app.db.migration.MessengerJsonCodec
import com.quaranix.messenger.android.io.model.receive.AppResponse
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import androidx.room.CoroutinesRoom
import androidx.room.util.appendPlaceholders
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.room.RoomSQLiteQuery as RoomSqlQuery
import androidx.room.RoomDatabase
import adapter.EntityInsertionAdapter
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * BaseDao over Any: the single-item overrides cast to AppResponse before opening a transaction.
 */
class PageAppDao(database: CoyoMemoryDatabase) : BaseDao<Any>() {

    val database: RoomDatabase = database
    val converter = MessengerJsonCodec()
    val insertAdapter = EntityInsertionAdapter(this, database, 8)

    init {
        // Instance is created but not retained.
        AppWriteAdapter(this, database, 0)
    }

    /**
     * This adapter is used by both update overloads, and deleteAdapter below is used only by
     * deleteApps.
     */
    val updateAdapter = AppWriteAdapter(this, database, 1)

    init {
        // Instance is created but not retained.
        PageAppsDeleteStatement(database, 0)
    }

    val deleteAdapter =
        PageAppsDeleteStatement(database, 1)

    override fun update(item: Any) {
        val appResponse = item as AppResponse

        val db = database
        db.assertNotMainThread()
        db.beginTransaction()

        try {
            updateAdapter.handle(appResponse)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    override fun update(list: ArrayList<Any>) {
        val db = database
        db.assertNotMainThread()
        db.beginTransaction()

        try {
            updateAdapter.handleMultiple(list)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns the same instance it was given. Unlike update and insert, it makes no main-thread
     * assertion.
     */
    override fun upsert(item: Any): Any {
        val appResponse = item as AppResponse

        val db = database
        db.beginTransaction()

        return try {
            super.upsert(appResponse)
            db.setTransactionSuccessful()
            appResponse
        } finally {
            db.endTransaction()
        }
    }

    override fun upsert(list: List<Any>) {
        val db = database
        db.beginTransaction()
        try {
            super.upsert(list)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    fun observeApp(appId: String, senderId: String): Flow<List<AppResponse>> {
        // senderId fills both senderId and senderSlug, and appId fills both id and slug, so either
        // an id or a slug matches. Only rows with active = 1 are returned.
        val sql = "SELECT * FROM page_apps WHERE (senderId = ? OR senderSlug = ?) AND (id = ? OR slug == ?) AND active = 1"
        val statement = RoomSqlQuery.acquire(sql, 4)

        if (senderId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, senderId)
        }

        if (senderId == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, senderId)
        }

        if (appId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, appId)
        }

        if (appId == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, appId)
        }

        val callable = AppResponseQuery(
            this,
            statement,
            1
        )

        // distinctUntilChanged drops a re-query result equal to the previous one. A write to
        // another sender's apps therefore does not re-emit an unchanged list.
        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("page_apps"),
            callable as Callable<List<AppResponse>>
        ).distinctUntilChanged()
    }

    /**
     * Unlike observeApp, this matches on senderId only, not senderSlug.
     */
    fun observeBySender(senderId: String): Flow<List<AppResponse>> {
        val statement = RoomSqlQuery.acquire(
            "SELECT * FROM page_apps WHERE senderId = ? AND active = 1",
            1
        )

        if (senderId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, senderId)
        }

        val callable = AppResponseQuery(
            this,
            statement,
            0
        )

        return CoroutinesRoom.createFlow(
            database,
            false,
            arrayOf("page_apps"),
            callable as Callable<List<AppResponse>>
        ).distinctUntilChanged()
    }

    override fun insert(item: Any): Long {
        val appResponse = item as AppResponse

        val db = database
        db.assertNotMainThread()
        db.beginTransaction()

        return try {
            // The row id returned is whatever insertAdapter gives for the single item.
            val rowId = insertAdapter.insertAndReturnId(appResponse)
            db.setTransactionSuccessful()
            rowId
        } finally {
            db.endTransaction()
        }
    }

    override fun insert(list: List<Any>): List<Long> {
        val db = database
        db.assertNotMainThread()
        db.beginTransaction()

        return try {
            val rowIds = insertAdapter.insertAndReturnIdsList(list)
            db.setTransactionSuccessful()
            rowIds
        } finally {
            db.endTransaction()
        }
    }

    /** Statement kind 1 (deleteAdapter): every stored app of the sender. */
    fun deleteApps(senderId: String) {
        database.assertNotMainThread()
        val statement = deleteAdapter.acquire()
        statement.bindString(1, senderId)
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
            deleteAdapter.release(statement)
        }
    }

    /**
     * Makes the stored apps of each sender the items belong to match the items: stored apps of that sender
     * absent from them are dropped, then the items are stored, in one transaction.
     */
    fun removeMissingItems(apps: List<AppResponse>) {
        database.beginTransaction()
        try {
            // groupBy gives each sender a non-empty list, so every NOT IN list has at least one
            // placeholder. Example: apps a1 and a2 of s1 and b1 of s2 run NOT IN (?,?) bound s1,
            // a1, a2, then NOT IN (?) bound s2, b1. Senders absent from the list keep their rows,
            // and an empty list deletes nothing.
            apps.groupBy { it.senderId }.forEach { (senderId, senderApps) ->
                val builder = StringBuilder()
                builder.append("DELETE FROM page_apps WHERE senderId = ? AND id NOT IN (")
                appendPlaceholders(builder, senderApps.size)
                // The statement is compiled once per sender because the number of placeholders
                // differs.
                val statement = database.compileStatement(builder.append(")").toString())
                // A null senderId binds NULL, which = never matches, so that group deletes
                // nothing.
                if (senderId == null) statement.bindNull(1) else statement.bindString(1, senderId)
                var i = 2
                senderApps.forEach { app ->
                    statement.bindString(i, app.id)
                    i++
                }
                statement.executeUpdateDelete()
            }
            // upsert opens its own transaction nested in this one, so the deletes and the stores
            // commit or roll back together.
            upsert(apps)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
