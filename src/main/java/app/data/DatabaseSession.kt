package app.data

import androidx.paging.DataSource
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import app.persistence.dao.ChannelCursorReader

/**
 * A paged query that a DAO hands out (a DataSource.Factory): the DAO that made it (whose converters its rows
 * are read with), the query, the kind of rows it reads and the tables whose changes invalidate it. Each
 * data source it creates is an app.persistence.dao.ChannelCursorReader with this as its owner.
 */
class DatabaseSession(
    @JvmField val dao: Any,
    @JvmField val query: SupportSQLiteQuery,
    @JvmField val kind: Int,
    @JvmField val database: RoomDatabase,
    @JvmField val tables: Array<String>,
) : DataSource.Factory<Int, Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun create(): DataSource<Int, Any> = ChannelCursorReader(this, database, query, tables, kind) as DataSource<Int, Any>
}
