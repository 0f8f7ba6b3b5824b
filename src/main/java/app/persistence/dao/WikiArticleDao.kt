/*
 * Reads and writes wiki_articles rows through Room, wrapping writes in transactions. Single-row
 * updates use prepared statements held in fields: each is acquired, bound by position, run, and
 * released in a finally block. List updates build their IN lists at run time. Writes that call
 * other writes, such as updateLikeCounts and removeMissingItems, open an outer transaction so the
 * inner ones commit or roll back together. observeArticle returns a Flow that Room re-queries
 * whenever wiki_articles changes.
 */
package app.persistence.dao

import app.api.CommentDao
import app.db.migration.MessengerJsonCodec
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.room.util.appendPlaceholders
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow

class WikiArticleDao(
    database: RoomDatabase
) : BaseDao<Any>(), CommentDao, FlagChangeListener {
    /**
     * Shared by updateLikeCountRow and getLikeCount, so the JSON written and the JSON parsed come
     * from the same codec.
     */
    val converters: MessengerJsonCodec = MessengerJsonCodec()
    val database: RoomDatabase = database
    val insertAdapter = MultiEntityInsertionAdapter(this, database, 15)

    // Some adapters and statements are created without being kept.
    init {
        WikiArticleDeleteUpdateAdapter(this, database, 0)
    }

    val updateAdapter = WikiArticleDeleteUpdateAdapter(this, database, 1)
    /**
     * Used by onFlagChanged: slot 1 takes the subscribed flag as 1 or 0, and slot 2 takes the
     * article id.
     */
    val setSubscribedStatement = WikiArticleUpdateStatement(database, 1)

    init {
        WikiArticleUpdateStatement(database, 2)
    }

    val clearStatement = WikiArticleUpdateStatement(database, 3)
    /**
     * Used by updateLikeCountRow: slot 1 takes the like-count JSON, and slot 2 takes the article
     * id.
     */
    val updateLikesStatement = WikiArticleUpdateStatement(database, 4)

    init {
        WikiArticleUpdateStatement(database, 5)
        WikiArticleUpdateStatement(database, 6)
        WikiArticleUpdateStatement(database, 0)
    }

    fun observeArticle(id: String?): Flow<*> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM wiki_articles WHERE id = ?", 1)

        if (id == null) {
            query.bindNull(1)
        }
        else {
            query.bindString(1, id)
        }

        // Room runs the query again each time wiki_articles is invalidated, so collectors see
        // later writes to the article. false means the query is not wrapped in a transaction.
        val query2 = CoroutinesRoom.createFlow(
            database, false,
            arrayOf("wiki_articles"),
            WikiArticleLoader(this, query, 0)
        )
        return query2
    }

    /**
     * All per-key updates run inside one outer transaction, and each updateLikeCountRow opens a
     * nested one. If any update throws, endTransaction runs without setTransactionSuccessful, and
     * none of the updates is kept. The per-row results are ignored.
     */
    fun updateLikeCounts(counts: Map<String, LikeCountResponse>) {
        database.beginTransaction()

        try {
            counts.keys.forEach { k ->
                updateLikeCountRow(
                    k,
                    counts[k]
                )
            }

            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Sets the flag to 1 for every listed id in one statement; it never sets it back to 0. For
     * example, ids = [a, b, c] gives IN (?,?,?), with 1 in slot 1 and the ids in slots 2, 3 and 4.
     */
    fun updateSubscribed(ids: List<String>) {
        database.assertNotMainThread()

        val builder = StringBuilder()
        builder.append("UPDATE wiki_articles SET subscribedForNotifications = ? WHERE id IN (")
        appendPlaceholders(builder, ids.size)

        val statement = database.compileStatement(builder.append(")").toString())

        var i = 2

        statement.bindLong(1, 1)

        ids.forEach { value ->
            if (value == null) statement.bindNull(i)
            else statement.bindString(i, value)

            i++
        }

        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun onFlagChanged(
        id: String?,
        subscribed: Boolean
    ) {

        database.assertNotMainThread()

        // The release in the outer finally runs even when the update or transaction calls throw,
        // so each acquire is matched by one release.
        val stmt = setSubscribedStatement.acquire()

        stmt.bindLong(1, if (subscribed) 1 else 0)

        if (id == null) stmt.bindNull(2)
        else stmt.bindString(2, id)

        try {
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            setSubscribedStatement.release(stmt)
        }
    }

    override fun updateLikeCount(id: String, likes: LikeCountResponse): Int {
        return updateLikeCountRow(id, likes)
    }

    /**
     * The nullable id and likes let updateLikeCounts pass counts[k] straight through. A null JSON
     * result is stored as NULL.
     */
    fun updateLikeCountRow(id: String?, likes: LikeCountResponse?): Int {
        database.assertNotMainThread()

        val stmt = updateLikesStatement.acquire()

        val json = converters.likeCountToJson(likes)

        if (json == null) stmt.bindNull(1)
        else stmt.bindString(1, json)

        if (id == null) stmt.bindNull(2)
        else stmt.bindString(2, id)

        var code: Int
        try {
            database.beginTransaction()
            try {
                // The value returned by executeUpdateDelete() is passed back to the caller.
                stmt.executeUpdateDelete().also { code = it }
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            updateLikesStatement.release(stmt)
        }

        return code
    }

    override fun upsert(article: Any): Any {

        // apply hands back the same object that was passed in, after super.upsert has run inside
        // this method's transaction.
        return (article as WikiArticle).apply {
            database.beginTransaction()
            try {
                super.upsert(this)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }

    override fun update(articles: ArrayList<Any>) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            // All rows go through the update adapter inside one transaction, so either all updates
            // are kept or, on an exception, none are.
            updateAdapter.handleMultiple(articles)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun update(article: Any) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            updateAdapter.handle(article as WikiArticle)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun upsert(articles: List<Any>) {
        database.beginTransaction()
        try {
            super.upsert(articles)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    override fun insert(article: Any): Long {
        database.assertNotMainThread()
        database.beginTransaction()
        val rowId: Long
        try {
            // rowId is returned only after endTransaction has run in the finally block, so a value
            // comes back only when the insert did not throw.
            rowId = insertAdapter.insertAndReturnId(article as WikiArticle)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return rowId
    }

    override fun insert(articles: List<Any>): List<Long> {
        database.assertNotMainThread()
        database.beginTransaction()
        val list: List<Long>
        try {
            list = insertAdapter.insertAndReturnIdsList(articles)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return list
    }

    /** Statement kind 3 (clearStatement): the article's comment count. */
    fun updateCommentCount(commentCount: Int, id: String) {
        database.assertNotMainThread()
        val stmt = clearStatement.acquire()
        stmt.bindLong(1, commentCount.toLong())
        stmt.bindString(2, id)
        try {
            database.beginTransaction()
            try {
                stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            clearStatement.release(stmt)
        }
    }

    /**
     * Makes the stored articles of each app the items belong to match the items: stored articles of that
     * app absent from them are dropped, then the items are stored, in one transaction.
     */
    fun removeMissingItems(articles: List<WikiArticle>) {
        // Example: stored articles x, y and z for app A, and an input of [x, y] from app A, delete
        // z and then upsert x and y. Articles of apps missing from the input are left alone, and
        // an empty input deletes nothing.
        database.beginTransaction()
        try {
            articles.groupBy { it.appId }.forEach { (appId, appArticles) ->
                val builder = StringBuilder()
                builder.append("DELETE FROM wiki_articles WHERE appId = ? AND id NOT IN (")
                appendPlaceholders(builder, appArticles.size)
                // A new statement is compiled per app because the placeholder count depends on
                // that app's article count.
                val statement = database.compileStatement(builder.append(")").toString())
                statement.bindString(1, appId)
                var i = 2
                appArticles.forEach { article ->
                    statement.bindString(i, article.id)
                    i++
                }
                statement.executeUpdateDelete()
            }
            // This resolves to upsert(List<Any>), which opens a transaction nested in this one, so
            // the deletes and the upsert commit together.
            upsert(articles)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** The like counts stored with the article (CommentsViewModel.syncLikeState merges a pushed like into them). */
    fun getLikeCount(id: String): LikeCountResponse? {
        // LIMIT 1 is used because only the first row is read. No row gives null, and a NULL column
        // is passed to the parser as null.
        val query = RoomSQLiteQuery.acquire("SELECT likeCount FROM wiki_articles WHERE id = ? LIMIT 1", 1)
        query.bindString(1, id)
        val cursor = androidx.room.util.query(database, query, false, null)
        try {
            return if (cursor.moveToFirst()) converters.parseLikeCountResponse(if (cursor.isNull(0)) null else cursor.getString(0)) else null
        } finally {
            // The cursor and query are released in finally, so an exception from the parser still
            // frees them.
            cursor.close()
            query.release()
        }
    }
}
