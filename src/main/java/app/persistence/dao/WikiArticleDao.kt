package app.persistence.dao

import app.api.CommentDao
import app.db.migration.MessengerJsonCodec
import client.connect.l_2
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.CoyoMemoryDatabase
import com.quaranix.messenger.android.io.persistence.data.WikiArticle
import androidx.room.RoomDatabase as g0_2
import kotlinx.coroutines.flow.Flow
import q0.e_2

/**
 * Wraps wiki_articles access; each write below opens a transaction, marks it successful only after
 * the work finishes, and always ends it in finally so a throw rolls back.
 */
class WikiArticleDao(
    database: CoyoMemoryDatabase
) : BaseDao(), CommentDao, FlagChangeListener {
    val converters: MessengerJsonCodec = MessengerJsonCodec()
    val database: g0_2 = database
    /**
     * Statement and adapter objects are built once per DAO and reused across calls.
     */
    val insertAdapter = SharedInsertionAdapter(this, database, 15)

    // Some adapters and statements are created without being kept.
    init {
        WikiArticleDeleteUpdateAdapter(this, database, 0)
    }

    val updateAdapter = WikiArticleDeleteUpdateAdapter(this, database, 1)
    val setSubscribedStatement = WikiArticleUpdateStatement(database, 1)

    init {
        WikiArticleUpdateStatement(database, 2)
    }

    val clearStatement = WikiArticleUpdateStatement(database, 3)
    val updateLikesStatement = WikiArticleUpdateStatement(database, 4)

    init {
        WikiArticleUpdateStatement(database, 5)
        WikiArticleUpdateStatement(database, 6)
        WikiArticleUpdateStatement(database, 0)
    }

    fun observeArticle(id: String?): Flow<*> {
        // One bind slot; a null id binds NULL, and `id = NULL` matches no row.
        val query = l_2.T(1, "SELECT * FROM wiki_articles WHERE id = ?")

        if (id == null) {
            query.a0(1)
        }
        else {
            query.n(1, id)
        }

        // The flow re-runs the query whenever wiki_articles changes.
        val query2 = e_2.i(
            database,
            arrayOf("wiki_articles"),
            WikiArticleLoader(this, query, 0)
        )
        return query2
    }

    /**
     * All rows are updated in one transaction, so either every count is stored or none is; an
     * empty map commits nothing.
     */
    fun updateLikeCounts(counts: Map<String, LikeCountResponse>) {
        database.c()

        try {
            counts.keys.forEach { k ->
                updateLikeCountRow(
                    k,
                    counts[k]
                )
            }

            database.s()
        } finally {
            database.n()
        }
    }

    fun updateSubscribed(ids: List<String>) {
        database.b()

        val builder = StringBuilder()
        builder.append("UPDATE wiki_articles SET subscribedForNotifications = ? WHERE id IN (")
        // Adds one placeholder per id, so three ids give "IN (?,?,?)". Slot 1 is the flag, so ids
        // start at slot 2.
        wf.q2_2.e(ids.size, builder)

        val statement = database.e(builder.append(")").toString())

        var i = 2

        // This path only ever sets the flag to 1; clearing it goes through onFlagChanged.
        statement.D(1, 1)

        ids.forEach { value ->
            if (value == null) statement.a0(i)
            else statement.n(i, value)

            i++
        }

        database.c()
        try {
            statement.q()
            database.s()
        } finally {
            database.n()
        }
    }

    override fun onFlagChanged(
        id: String,
        subscribed: Boolean
    ) {

        database.b()

        // The acquired statement is always handed back in the outer finally, even when the update
        // throws.
        val stmt = setSubscribedStatement.c()

        stmt.D(1, if (subscribed) 1 else 0)

        if (id == null) stmt.a0(2)
        else stmt.n(2, id)

        try {
            database.c()
            try {
                stmt.q()
                database.s()
            } finally {
                database.n()
            }
        } finally {
            setSubscribedStatement.f(stmt)
        }
    }

    override fun updateLikeCount(id: String, likes: LikeCountResponse): Int {
        return updateLikeCountRow(id, likes)
    }

    fun updateLikeCountRow(id: String?, likes: LikeCountResponse?): Int {
        database.b()

        val stmt = updateLikesStatement.c()

        val json = converters.likeCountToJson(likes)

        if (json == null) stmt.a0(1)
        else stmt.n(1, json)

        if (id == null) stmt.a0(2)
        else stmt.n(2, id)

        // Assigned inside the try, so it is only read after the write committed without throwing.
        var code: Int
        try {
            database.c()
            try {
                // The value returned by q() is passed back to the caller.
                stmt.q().also { code = it }
                database.s()
            } finally {
                database.n()
            }
        } finally {
            updateLikesStatement.f(stmt)
        }

        return code
    }

    override fun J(article: Any): Any {

        return (article as WikiArticle).apply {
            database.c()
            try {
                super.J(this)
                database.s()
            } finally {
                database.n()
            }
        }
    }

    override fun H(articles: ArrayList<*>) {
        database.b()
        database.c()
        try {
            // All articles update inside one transaction; one abort rolls back the whole batch.
            updateAdapter.i(articles)
            database.s()
        } finally {
            database.n()
        }
    }

    override fun G(article: Any) {
        database.b()
        database.c()
        try {
            updateAdapter.h(article as WikiArticle)
            database.s()
        } finally {
            database.n()
        }
    }

    override fun K(articles: List<*>) {
        database.c()
        try {
            super.K(articles)
            database.s()
        } finally {
            database.n()
        }
    }

    override fun r(article: Any): Long {
        database.b()
        database.c()
        val l2: Long
        try {
            // The returned Long from the insert adapter is the result of this call.
            l2 = insertAdapter.k(article as WikiArticle)
            database.s()
        } finally {
            database.n()
        }
        return l2
    }

    override fun s(articles: List<*>): List<*> {
        database.b()
        database.c()
        val list: List<*>
        try {
            list = insertAdapter.l(articles)
            database.s()
        } finally {
            database.n()
        }
        return list
    }
}
