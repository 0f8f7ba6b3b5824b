package app.timeline

import androidx.paging.DataSource
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.persistence.dao.AttachmentDao
import app.persistence.dao.AttachmentSenderCommentSource
import app.persistence.dao.CommentFetchCallable
import app.persistence.dao.MultiEntityInsertionAdapter
import app.persistence.dao.EntryDao
import adapter.EntityInsertionAdapter
import app.content.Sender
import com.quaranix.messenger.android.io.persistence.data.Attachment
import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum
import com.quaranix.messenger.android.io.model.receive.LikeCountResponse
import com.quaranix.messenger.android.io.persistence.data.Comment
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * The comment DAO that the comment screens and CommentRepository hold (CoyoMemoryDatabase.commentDaoImpl()): the
 * comment table's writer (AttachmentDao: inserts, updates, like counts, CommentSqlStatements) with the reads and
 * updates they run as suspend calls, off the caller's thread as Room's suspend queries are.
 */
class CommentDaoImpl(database: RoomDatabase) : AttachmentDao(database) {

    suspend fun countByTarget(targetId: String, targetType: TargetTypeEnum): Int {
        val statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM comment WHERE targetId = ? AND targetTypeName = ?", 2)
        statement.bindString(1, targetId)
        statement.bindString(2, targetType.name)
        return CoroutinesRoom.execute(_db, false, null, Callable {
            val cursor = query(_db, statement, false, null)
            try {
                if (cursor.moveToFirst()) cursor.getInt(0) else 0
            } finally {
                cursor.close()
                statement.release()
            }
        })
    }

    /** The stored comment; none under the id throws (callers catch it), as Room's non-null queries do. */
    suspend fun findById(id: String): Comment {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM comment WHERE id = ?", 1)
        statement.bindString(1, id)
        val comment = CoroutinesRoom.execute(_db, false, null, CommentFetchCallable(this, statement, 0) as Callable<Comment?>)
        return comment ?: throw IllegalStateException("no comment $id")
    }

    fun observeComment(commentId: String): Flow<Comment?> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM comment WHERE id = ?", 1)
        statement.bindString(1, commentId)
        return CoroutinesRoom.createFlow(_db, false, arrayOf("comment"), CommentFetchCallable(this, statement, 0) as Callable<Comment?>)
    }

    suspend fun getLikeCountResponse(commentId: String): LikeCountResponse? {
        val statement = RoomSQLiteQuery.acquire("SELECT likeCountResponse FROM comment WHERE id = ?", 1)
        statement.bindString(1, commentId)
        return CoroutinesRoom.execute(_db, false, null, CommentFetchCallable(this, statement, 1) as Callable<LikeCountResponse?>)
    }

    /** Writes the comment's row and hands the comment back. */
    suspend fun update(comment: Comment): Comment =
        CoroutinesRoom.execute(_db, true, Callable {
            deleteOrUpdateAdapter.handle(comment)
            comment
        })

    suspend fun updateTranslatedMessage(id: String, translatedMessage: String?) {
        CoroutinesRoom.execute(_db, true, Callable {
            val statement = statementKind1.acquire()
            if (translatedMessage == null) statement.bindNull(1) else statement.bindString(1, translatedMessage)
            statement.bindString(2, id)
            run(statement, statementKind1)
        })
    }

    suspend fun updateTranslationDisplayed(id: String, displayed: Boolean) {
        CoroutinesRoom.execute(_db, true, Callable {
            val statement = statementKind2.acquire()
            statement.bindLong(1, if (displayed) 1L else 0L)
            statement.bindString(2, id)
            run(statement, statementKind2)
        })
    }

    suspend fun deleteById(id: String) {
        CoroutinesRoom.execute(_db, true, Callable {
            val statement = statementKind3.acquire()
            statement.bindString(1, id)
            run(statement, statementKind3)
        })
    }

    suspend fun deleteByTargetId(targetId: String) {
        CoroutinesRoom.execute(_db, true, Callable {
            val statement = statementKind4.acquire()
            statement.bindString(1, targetId)
            run(statement, statementKind4)
        })
    }

    /** Comments, their senders (insert-or-ignore) and attachments; CommentRepository.saveComments holds the transaction. */
    fun insertRelatedEntities(comments: List<Comment>, senders: List<Sender>, attachments: Map<String, List<Attachment>>) {
        insertionAdapter.insert(comments)
        MultiEntityInsertionAdapter(EntryDao(_db), _db, 8).insert(senders)
        EntityInsertionAdapter(this, _db, 9).insert(attachments.values.flatten())
    }

    /** A target's stored comments, newest first, each with its sender and attachments (paged; the comment screens' lists). */
    fun getCommentsByTargetIdFlow(targetId: String, targetType: TargetTypeEnum?): DataSource.Factory<Int, CommentAttachmentSender> =
        commentsWithSenders("comment.targetId = ? AND comment.targetTypeName = ?", targetId, targetType?.name.orEmpty())

    /** The one stored comment under [commentId] as a paged list (the sub-comments screen's head). */
    fun getCommentByIdFlow(commentId: String, targetType: TargetTypeEnum): DataSource.Factory<Int, CommentAttachmentSender> =
        commentsWithSenders("comment.id = ?", commentId)

    /** Rows under the column names AttachmentSenderCommentSource kind 2 reads (comment_*, sender_*). */
    @Suppress("UNCHECKED_CAST")
    private fun commentsWithSenders(where: String, vararg args: String): DataSource.Factory<Int, CommentAttachmentSender> {
        val columns = listOf("id", "targetId", "targetTypeName", "senderId", "created", "modified", "message", "edited", "removed",
            "isReported", "permissions", "subCommentCount", "likeCountResponse", "subscriptionToken", "subscribedForNotifications",
            "translatedMessage", "isTranslationDisplayed", "isTranslatable").map { "comment.$it AS comment_$it" } +
            listOf("id", "slug", "created", "modified", "displayName", "displayNameInitials", "color", "senderIsPublic", "imageUrls",
                "typeName", "externalWorkspaceMember").map { "sender.$it AS sender_$it" }
        val statement = RoomSQLiteQuery.acquire("SELECT ${columns.joinToString()} FROM comment LEFT JOIN sender ON sender.id = " +
            "comment.senderId WHERE $where ORDER BY comment.created DESC", args.size)
        args.forEachIndexed { index, value -> statement.bindString(index + 1, value) }
        return AttachmentSenderCommentSource(this, statement, 2) as DataSource.Factory<Int, CommentAttachmentSender>
    }

    // in a transaction, as NewsDao.run: its end tells the comment lists of the change (Room's invalidation tracker)
    private fun run(statement: androidx.sqlite.db.SupportSQLiteStatement, shared: app.persistence.dao.CommentSqlStatements): Int =
        try {
            _db.runInTransaction(Callable { statement.executeUpdateDelete() })
        } finally {
            shared.release(statement)
        }
}
