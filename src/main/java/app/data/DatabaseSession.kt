package app.data

import androidx.sqlite.db.SupportSQLiteQuery

/**
 * A paged query that a DAO hands out: the DAO that made it (whose converters its rows are read
 * with), the query and the kind of rows it reads. app.persistence.dao.ChannelCursorReader reads
 * the rows with this as its owner.
 */
class DatabaseSession(
    @JvmField val dao: Any,
    @JvmField val query: SupportSQLiteQuery,
    @JvmField val kind: Int,
)
