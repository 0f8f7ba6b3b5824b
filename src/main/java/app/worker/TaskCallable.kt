package app.worker

import androidx.room.RoomSQLiteQuery as RoomSqlQuery
import androidx.room.util.query
import app.persistence.dao.EntryDao
import java.util.concurrent.Callable

/**
 * Runs a Room count query selected by [kind]: kind 11 (LikeCountLambda's stored likes) is the one
 * app files build; the shrinker's other merged kinds stand in TaskCallableLibraryParts.
 */
class TaskCallable(val kind: Int, val target: Any?, var arg: Any?) : Callable<Any?> {

    override fun call(): Any? {
        when(kind) {
            11 -> return this.queryCount()
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }

    fun queryCount(): Int? {
        when (kind) {
            11 -> {
                val cursor = query((target as EntryDao).database, (arg as RoomSqlQuery), false, null)
                try {
                    // Null when the result has no row or its first column is NULL; otherwise the
                    // first column of the first row.
                    return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
                } finally {
                    cursor.close()
                    (arg as RoomSqlQuery).release()
                }


            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
