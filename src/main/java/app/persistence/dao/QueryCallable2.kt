/*
 * A Callable whose kind picks one of three single-statement writes on another DAO, or a check that
 * always ends in an exception. Kinds 0, 1 and 2 go to executeUpdate. It casts owner to the DAO for
 * that kind, acquires its shared statement, binds key and value, runs the statement in a
 * transaction, and returns the changed row count, releasing the statement in a finally. Any other
 * kind starts the owner's service, checks its component and then throws.
 */
package app.persistence.dao

import com.quaranix.messenger.android.io.persistence.data.TimelineData
import java.util.concurrent.Callable
import metrics.ComponentChecks
import metrics.ServiceHolder

class QueryCallable2 private constructor(
    val kind: Int,
    val owner: Any?,
    val key: String?,
    val value: Any?
) : Callable<Any?> {

    /**
     * This constructor takes key then value, while the next one takes value then key. Arguments
     * must follow the order of whichever overload is resolved.
     */
    constructor(owner: BaseDao?, key: String?, value: String?, kind: Int) :
            this(kind, owner, key, value)

    constructor(owner: Any?, value: Any?, key: String?, kind: Int) :
            this(kind, owner, key, value)

    override fun call(): Any? {
        return when (kind) {
            0 -> executeUpdate()
            1 -> executeUpdate()
            2 -> executeUpdate()
            else -> {
                // This branch never returns normally: after starting the service and checking the
                // component, it throws IllegalStateException.
                val holder = owner as ServiceHolder
                holder.service.ensureStarted()
                val component = holder.service.component
                ComponentChecks.requireInitialized(component)
                component.verifyState()
                throw IllegalStateException("Unexpected call on client side")
            }
        }
    }

    fun executeUpdate(): Int? =
        when (kind) {
            1 -> {
                // AttachmentDao3's deleteAdapter takes key at 1 and value at 2. value is cast to
                // String?, so a value of any other type throws.
                val dao = owner as AttachmentDao3
                val statement = dao.deleteAdapter.acquire()

                if (key == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, key)
                }

                val value = this.value as String?
                if (value == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, value)
                }

                try {
                    dao.database.beginTransaction()

                    try {
                        val affectedRows = statement.executeUpdateDelete()
                        dao.database.setTransactionSuccessful()
                        affectedRows
                    } finally {
                        dao.database.endTransaction()
                    }
                } finally {
                    dao.deleteAdapter.release(statement)
                }
            }

            0 -> {
                // AttachmentDao2's updateQuery uses the same binding as kind 1: key at 1, value at
                // 2, with a null bound as NULL.
                val dao = owner as AttachmentDao2
                val statement = dao.updateQuery.acquire()

                if (key == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, key)
                }

                val value = this.value as String?
                if (value == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, value)
                }

                try {
                    dao.database.beginTransaction()

                    try {
                        val affectedRows = statement.executeUpdateDelete()
                        dao.database.setTransactionSuccessful()
                        affectedRows
                    } finally {
                        dao.database.endTransaction()
                    }
                } finally {
                    dao.updateQuery.release(statement)
                }
            }

            else -> {
                // Every kind other than 0 and 1 arrives here. The TimelineData is written as JSON
                // at parameter 1 and the key at 2, the reverse of the attachment kinds' order.
                val dao = owner as TimelineItemDaoImpl
                val statement = dao.timelineStatement.acquire()

                val timelineData = this.value as TimelineData
                statement.bindText(1, dao.converters.timelineDataAdapter.toJson(timelineData))

                if (key == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, key)
                }

                try {
                    dao.database.beginTransaction()

                    try {
                        val affectedRows = statement.executeUpdateDelete()
                        dao.database.setTransactionSuccessful()
                        affectedRows
                    } finally {
                        dao.database.endTransaction()
                    }
                } finally {
                    dao.timelineStatement.release(statement)
                }
            }
        }
}
