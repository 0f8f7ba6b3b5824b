package app.worker

import app.content.AnalyticsEntity
import app.content.AttachmentFileUpload
import app.content.AttachmentUpload
import app.content.ChannelDraft
import app.content.FileUpload
import app.content.Homepage
import app.content.LatestFiles
import app.content.PluginEntity
import app.content.TimeTrackingEntity
import app.content.VideoPreviewData
import android.os.Binder
import android.os.Process
import android.util.Log
import androidx.core.os.OperationCanceledException
import androidx.lifecycle.p1_2
import com.quaranix.messenger.android.io.model.receive.ManifestResponse
import com.quaranix.messenger.android.io.model.send.AnalyticsContextType
import com.quaranix.messenger.android.io.model.send.AnalyticsEventType
import app.query.RoomSqlQuery
import app.db.SqliteQuery
import app.result.Completed
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import app.loader.TaskRunner
import app.analytics.AnalyticsManager
import app.analytics.ConsentRequest
import app.analytics.ConsentSettings
import app.analytics.ConsentType
import app.analytics.CoreHolder
import app.crash.CrashLogSession
import app.crash.CrashLogWriter
import app.tasks.AsyncResult
import app.tasks.CompletionSource
import app.tasks.TaskQueue
import app.reports.ReportTaskContext
import app.reportfiles.FileCleaner
import app.reportfiles.ReportDirectories
import app.callbacks.CallbackWrapper
import app.common.Checks
import app.logging.Logger as AppLogger
import app.db.migration.MessengerJsonCodec
import app.session.SessionPayload
import app.dao.AnalyticsEventDao
import app.dao.AttachmentDao
import app.dao.ChannelDraftDao
import app.dao.CommentDao
import app.persistence.dao.ContactDao
import app.persistence.dao.EntityDao
import app.dao.EventDao
import app.persistence.dao.EventRemoteKeysDao
import app.dao.FlagDao
import app.persistence.dao.HomepageDao
import app.persistence.dao.MemoryEntityDao
import app.persistence.dao.NewsItemDao
import app.persistence.dao.PageAppDao
import app.dao.PluginDao
import app.dao.TimeTrackingDao
import app.persistence.dao.VideoPreviewDataDao

/**
 * The kinds of TaskCallable that no app file builds (Room queries and writes of other DAOs, the
 * loader task, analytics consent and Crashlytics report tasks), moved verbatim out of TaskCallable.kt.
 */
class TaskCallableLibraryParts(val kind: Int, val target: Any?, var arg: Any?) : Callable<Any?> {

    /**
     * Kind 1 with no arg: runs the runner's loader in the background and posts its result.
     */
    constructor(taskRunner: TaskRunner) : this(1, taskRunner, null)

    /**
     * Each kind returns a different type: null for actions, Completed.INSTANCE for writes, a list,
     * an Int?, a single entity or null, or an AsyncResult. Callers must know which kind they
     * built.
     */
    override fun call(): Any? {
        when(kind) {
            0 -> {
                this.runAction()
                return null
            }
            1 -> {
                val taskRunner = target as TaskRunner
                var obj: Any? = null
                // Marked as invoked before loading starts, so the flag is set even when loading
                // throws.
                taskRunner.taskInvoked.set(true)
                try {
                    // Lowers the priority of the thread running this call for the load.
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    try {
                        // If loading is cancelled and the runner is already marked cancelled, the
                        // exception is swallowed. obj then stays null, and null is what gets
                        // posted.
                        obj = taskRunner.loader.loadInBackground()
                    } catch (e: OperationCanceledException) {
                        // a cancellation is only rethrown when the task was not cancelled
                        if (!taskRunner.cancelled.get()) {
                            throw e
                        }
                    }
                    // Sends binder commands queued by this thread to the kernel before the result
                    // is posted.
                    Binder.flushPendingCommands()
                } catch (e: Throwable) {
                    // Any failure, including a rethrown cancellation, marks the runner cancelled
                    // and still posts the result before the exception propagates. Here obj is null
                    // unless loading finished and only the flush failed. The success post below is
                    // then skipped, so the result is posted once on every path.
                    try {
                        taskRunner.cancelled.set(true)
                        throw e
                    } finally {
                        taskRunner.postResult(obj)
                    }
                }
                taskRunner.postResult(obj)
                return obj
            }
            2 -> return this.queryAll()
            3 -> {
                this.runWrite()
                return Completed.INSTANCE
            }
            4 -> {
                this.runWrite()
                return Completed.INSTANCE
            }
            5 -> return this.queryAll()
            6 -> return this.queryAll()
            7 -> return this.queryAll()
            8 -> {
                this.runWrite()
                return Completed.INSTANCE
            }
            9 -> return this.queryAll()
            12 -> return this.queryCount()
            // Kind 13 falls to the else branch of queryCount. That branch runs a delete and
            // returns the number of affected rows, not a value read from a cursor.
            13 -> return this.queryCount()
            14 -> {
                // The query is not released in this branch; finalize releases it for this kind.
                val cursor = p1_2.I((target as FlagDao).database, (arg as RoomSqlQuery), false)
                var result: Boolean? = null
                try {
                    if (cursor.moveToFirst()) {
                        var value: Int?
                        if (cursor.isNull(0)) {
                            value = null
                        } else {
                            value = cursor.getInt(0)
                        }
                        if (value != null) {
                            // Any non-zero integer maps to true, so 2 gives true and 0 gives
                            // false. No row, or a NULL first column, gives null.
                            result = value != 0
                        }
                    }
                } finally {
                    cursor.close()
                }
                return result
            }
            // Kind 16 has no branch of its own in queryAll. It is read by that method's else
            // branch, as time tracking rows from a TimeTrackingDao.
            16 -> return this.queryAll()
            17 -> {
                // Kind 17 reaches the else branch of runWrite, the MemoryEntityDao update.
                this.runWrite()
                return Completed.INSTANCE
            }
            19 -> {
                val coreHolder = target as CoreHolder
                // The core is initialized before its session store is read, and the store is
                // verified before the lookup keyed by arg.
                coreHolder.core.ensureInitialized()
                val sessionStore = coreHolder.core.sessionStore
                AnalyticsManager.verifySession(sessionStore)
                return sessionStore.sessionFor((arg as String))
            }
            20 -> {
                val analyticsManager = target as AnalyticsManager
                val consentRequest = arg as ConsentRequest
                val appId = consentRequest.appId
                // appId must be non-null before settings are looked up for it.
                Checks.checkNotNull(appId)
                val settingsFor = analyticsManager.settingsFor(appId)
                val analyticsStorage = ConsentType.ANALYTICS_STORAGE
                // Both the app's stored settings and the request's own consent string must grant
                // analytics storage. If either denies it, no instance is looked up and null is
                // returned.
                if (settingsFor.isGranted(analyticsStorage) && ConsentSettings.parse(consentRequest.extraTwo).isGranted(analyticsStorage)) {
                    return analyticsManager.instanceFor(consentRequest).fetchInstanceId()
                } else {
                    analyticsManager.logger().analyticsLogger
                        .warn("Analytics storage consent denied. Returning null app instance id")
                    return null
                }
            }
            21 -> {
                this.runAction()
                return null
            }
            // Kind 22 and every kind not listed here go to startReportTask. There, anything but 22
            // is processed as a CrashLogSession, so an unknown kind fails on the casts unless
            // target and arg have those types.
            22 -> return this.startReportTask()
            23 -> {
                // Kind 23 falls to runAction's else branch and writes a crash log session named by
                // arg. The send branch of startReportTask passes this kind to its continuation.
                this.runAction()
                return null
            }
            else -> return this.startReportTask()
        }
    }

    /**
     * Only kinds 0 and 21 run arg as a Runnable. Every other kind writes a crash log session, with
     * arg as a String.
     */
    fun runAction() {
        when(kind) {
            0 -> (arg as Runnable).run()
            21 -> (arg as Runnable).run()
            else -> CrashLogWriter.writeSession(target as CrashLogWriter, arg as String, false)
        }
    }

    /**
     * Every branch closes its cursor in finally, so an exception while mapping a row still frees
     * it.
     */
    fun queryAll(): ArrayList<Any?> {
        when(kind) {
            2 -> {
                val cursor = p1_2.I((target as AnalyticsEventDao).database, (arg as RoomSqlQuery), false)
                try {
                    val idIndex = p1_2.w(cursor, "id")
                    val eventTimeIndex = p1_2.w(cursor, "eventTime")
                    val fromIndex = p1_2.w(cursor, "from")
                    val toIndex = p1_2.w(cursor, "to")
                    val eventTypeIndex = p1_2.w(cursor, "eventType")
                    val contextIndex = p1_2.w(cursor, "context")
                    val sentToServerIndex = p1_2.w(cursor, "sentToServer")
                    val sessionIndex = p1_2.w(cursor, "session")
                    val sentToServerDateIndex = p1_2.w(cursor, "sentToServerDate")
                    // The row count only presizes the list; rows are added as they are read.
                    val list = ArrayList<Any?>(cursor.count)
                    while (cursor.moveToNext()) {
                        var id: String?
                        if (cursor.isNull(idIndex)) {
                            id = null
                        } else {
                            id = cursor.getString(idIndex)
                        }
                        val eventTime = cursor.getLong(eventTimeIndex)
                        val from = cursor.getLong(fromIndex)
                        val to = cursor.getLong(toIndex)
                        var analyticsEventType: AnalyticsEventType
                        var stringAnalyticsEventType: String?
                        if (cursor.isNull(eventTypeIndex)) {
                            stringAnalyticsEventType = null
                        } else {
                            stringAnalyticsEventType = cursor.getString(eventTypeIndex)
                        }
                        // A missing or unrecognised event type falls back to TIMELINE_ITEM instead
                        // of failing. valueOf matches names exactly, including case.
                        if (stringAnalyticsEventType == null) {
                            analyticsEventType = AnalyticsEventType.TIMELINE_ITEM
                        } else {
                            try {
                                analyticsEventType = AnalyticsEventType.valueOf(stringAnalyticsEventType)
                            } catch (e: Exception) {
                                analyticsEventType = AnalyticsEventType.TIMELINE_ITEM
                            }

                        }
                        var stringAnalyticsContextType: String?
                        if (cursor.isNull(contextIndex)) {
                            stringAnalyticsContextType = null
                        } else {
                            stringAnalyticsContextType = cursor.getString(contextIndex)
                        }
                        var analyticsContextType: AnalyticsContextType?
                        if (stringAnalyticsContextType == null) {
                            analyticsContextType = null
                        } else if ("STREAM" != stringAnalyticsContextType) {
                            if ("STANDALONE" != stringAnalyticsContextType) {
                                // An unknown context value aborts the whole read with
                                // IllegalArgumentException, and the finally block still closes the
                                // cursor and releases the query. Only the exact strings "STREAM"
                                // and "STANDALONE" are accepted, so "stream" fails.
                                throw IllegalArgumentException("Can't convert value to enum, unknown value: " + stringAnalyticsContextType)
                            } else {
                                analyticsContextType = AnalyticsContextType.STANDALONE
                            }
                        } else {
                            analyticsContextType = AnalyticsContextType.STREAM
                        }
                        val sentToServer = cursor.getInt(sentToServerIndex) != 0
                        var session: String?
                        if (cursor.isNull(sessionIndex)) {
                            session = null
                        } else {
                            session = cursor.getString(sessionIndex)
                        }
                        val sentToServerDate = cursor.getLong(sentToServerDateIndex)
                        val item = AnalyticsEntity(id, eventTime, from, to, analyticsEventType, analyticsContextType, sentToServer, session, sentToServerDate)
                        list.add(item)
                    }
                    return list
                } finally {
                    cursor.close()
                    (arg as RoomSqlQuery).release()
                }


            }
            5 -> {
                // The query is not released in this branch; finalize releases it for this kind.
                val cursor = p1_2.I((target as AttachmentDao).database, (arg as RoomSqlQuery), false)
                try {
                    // Columns are read by position: 0 to 2 build the AttachmentUpload and 3 to 12
                    // the FileUpload. The query's select list must keep this order and count.
                    // Columns 9 and 12 have no null check, and 12 becomes true for any non-zero
                    // value.
                    val list = ArrayList<Any?>(cursor.count)
                    while (cursor.moveToNext()) {
                        var column0: String?
                        if (cursor.isNull(0)) {
                            column0 = null
                        } else {
                            column0 = cursor.getString(0)
                        }
                        var column1: String?
                        if (cursor.isNull(1)) {
                            column1 = null
                        } else {
                            column1 = cursor.getString(1)
                        }
                        var column2: String?
                        if (cursor.isNull(2)) {
                            column2 = null
                        } else {
                            column2 = cursor.getString(2)
                        }
                        val attachmentUpload = AttachmentUpload(column0, column1, column2)
                        var column3: String?
                        if (cursor.isNull(3)) {
                            column3 = null
                        } else {
                            column3 = cursor.getString(3)
                        }
                        var column4: String?
                        if (cursor.isNull(4)) {
                            column4 = null
                        } else {
                            column4 = cursor.getString(4)
                        }
                        var column5: String?
                        if (cursor.isNull(5)) {
                            column5 = null
                        } else {
                            column5 = cursor.getString(5)
                        }
                        var column6: String?
                        if (cursor.isNull(6)) {
                            column6 = null
                        } else {
                            column6 = cursor.getString(6)
                        }
                        var column7: String?
                        if (cursor.isNull(7)) {
                            column7 = null
                        } else {
                            column7 = cursor.getString(7)
                        }
                        var column8: Long?
                        if (cursor.isNull(8)) {
                            column8 = null
                        } else {
                            column8 = cursor.getLong(8)
                        }
                        val column9: Long = cursor.getLong(9)
                        var column10: Long?
                        if (cursor.isNull(10)) {
                            column10 = null
                        } else {
                            column10 = cursor.getLong(10)
                        }
                        var uploadStateName: String?
                        if (cursor.isNull(11)) {
                            uploadStateName = null
                        } else {
                            uploadStateName = cursor.getString(11)
                        }
                        val fileUploadState = MessengerJsonCodec.parseUploadState(uploadStateName)
                        val column12 = cursor.getInt(12) != 0
                        val item = FileUpload(column3, column4, column5, column6, column7, column8, column9, column10, fileUploadState, column12)
                        list.add(AttachmentFileUpload(attachmentUpload, item))
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }
            6 -> {
                // The query is not released in this branch; finalize releases it for this kind.
                val cursor = p1_2.I((target as ChannelDraftDao).database, (arg as RoomSqlQuery), false)
                try {
                    val channelIdIndex = p1_2.w(cursor, "channelId")
                    val draftIndex = p1_2.w(cursor, "draft")
                    val list = ArrayList<Any?>(cursor.count)
                    while (cursor.moveToNext()) {
                        var channelId: String?
                        if (cursor.isNull(channelIdIndex)) {
                            channelId = null
                        } else {
                            channelId = cursor.getString(channelIdIndex)
                        }
                        var draft: String?
                        if (cursor.isNull(draftIndex)) {
                            draft = null
                        } else {
                            draft = cursor.getString(draftIndex)
                        }
                        list.add(ChannelDraft(channelId, draft))
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }
            7 -> {
                val dao = target as ContactDao
                val cursor = p1_2.I(dao.database, (arg as SqliteQuery), false)
                try {
                    val list = ArrayList<Any?>(cursor.count)
                    while (cursor.moveToNext()) {
                        val contact = ContactDao.readContact(dao, cursor)
                        list.add(contact)
                    }
                    return list
                } finally {
                    cursor.close()
                }
            }
            9 -> {
                val cursor = p1_2.I((target as HomepageDao).database, (arg as RoomSqlQuery), false)
                try {
                    val idIndex = p1_2.w(cursor, "id")
                    val nameIndex = p1_2.w(cursor, "name")
                    val slugIndex = p1_2.w(cursor, "slug")
                    val typeNameIndex = p1_2.w(cursor, "typeName")
                    val visibilityIndex = p1_2.w(cursor, "visibility")
                    val displayNameIndex = p1_2.w(cursor, "displayName")
                    val list = ArrayList<Any?>(cursor.count)
                    while (cursor.moveToNext()) {
                        var id: String?
                        if (cursor.isNull(idIndex)) {
                            id = null
                        } else {
                            id = cursor.getString(idIndex)
                        }
                        var name: String?
                        if (cursor.isNull(nameIndex)) {
                            name = null
                        } else {
                            name = cursor.getString(nameIndex)
                        }
                        var slug: String?
                        if (cursor.isNull(slugIndex)) {
                            slug = null
                        } else {
                            slug = cursor.getString(slugIndex)
                        }
                        var typeName: String?
                        if (cursor.isNull(typeNameIndex)) {
                            typeName = null
                        } else {
                            typeName = cursor.getString(typeNameIndex)
                        }
                        var visibility: String?
                        if (cursor.isNull(visibilityIndex)) {
                            visibility = null
                        } else {
                            visibility = cursor.getString(visibilityIndex)
                        }
                        var displayName: String?
                        if (cursor.isNull(displayNameIndex)) {
                            displayName = null
                        } else {
                            displayName = cursor.getString(displayNameIndex)
                        }
                        val item = Homepage(id, name, slug, typeName, visibility, displayName)
                        list.add(item)
                    }
                    return list
                } finally {
                    cursor.close()
                    (arg as RoomSqlQuery).release()
                }

            }
            else -> {
                val cursor = p1_2.I((target as TimeTrackingDao).database, (arg as RoomSqlQuery), false)
                try {
                    val idIndex = p1_2.w(cursor, "id")
                    val startTimeIndex = p1_2.w(cursor, "startTime")
                    val endTimeIndex = p1_2.w(cursor, "endTime")
                    val list = ArrayList<Any?>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idIndex)
                        val startTime = cursor.getLong(startTimeIndex)
                        val endTime = cursor.getLong(endTimeIndex)
                        // The constructor takes id last, after startTime and endTime, unlike the
                        // order the columns are read in.
                        val item = TimeTrackingEntity(startTime, endTime, id)
                        list.add(item)
                    }
                    return list
                } finally {
                    cursor.close()
                    (arg as RoomSqlQuery).release()
                }

            }
        }
    }

    fun queryCount(): Int? {
        when (kind) {
            12 -> {
                // The query is not released in this branch; finalize releases it for this kind.
                val cursor = p1_2.I((target as EntityDao).database, (arg as RoomSqlQuery), false)
                try {
                    return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
                } finally {
                    cursor.close()
                }


            }
            else -> {
                val dao = target as EntityDao
                // arg, or NULL when it is absent, is bound to the single parameter before the
                // statement runs.
                val statement = dao.deleteStatement.acquire()
                if (arg == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, (arg as String))
                }
                var updated: Int? = null
                try {
                    // The delete commits only if executeUpdateDelete returns. An exception ends
                    // the transaction without the success mark, which rolls it back. The outer
                    // finally returns the statement even if beginTransaction throws.
                    dao.database.beginTransaction()
                    try {
                        updated = statement.executeUpdateDelete()
                        dao.database.setTransactionSuccessful()
                    } finally {
                        dao.database.endTransaction()
                    }
                } finally {
                    dao.deleteStatement.release(statement)
                }
                return updated
            }
        }
    }

    fun startReportTask(): AsyncResult {
        when (kind) {
            22 -> {
                val reportTask: AsyncResult
                // false deletes every cached session file and all three report directories, then
                // completes unsentReportsHandled and returns an already finished result. true
                // completes the send signal and continues the report task on the background
                // executor.
                if (!(arg as Boolean)) {
                    // The check skips the log call unless verbose logging is enabled for this tag.
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }
                    val context = target as ReportTaskContext
                    val controller = context.controller as CrashLogWriter
                    val sessionFileFilter = CrashLogWriter.sessionFileFilter
                    // listFiles returns null when a directory is missing or can't be read, so each
                    // listing goes through safeList before it is iterated.
                    for (file in ReportDirectories.safeList((controller.fileStore.directory as File).listFiles(sessionFileFilter)) as List<File>) {
                        file.delete()
                    }
                    val directories = ((context.controller as CrashLogWriter).reportPersistence.cleaner as FileCleaner).directories
                    FileCleaner.deleteAll(ReportDirectories.safeList((directories.reportsDir as File).listFiles()))
                    FileCleaner.deleteAll(ReportDirectories.safeList((directories.priorityReportsDir as File).listFiles()))
                    FileCleaner.deleteAll(ReportDirectories.safeList((directories.nativeReportsDir as File).listFiles()))
                    (context.controller as CrashLogWriter).unsentReportsHandled.complete(null)
                    reportTask = TaskFactory.forResult(null)
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val dataCollectionToken = arg as Boolean
                    val context = target as ReportTaskContext
                    val dataCollection = (context.controller as CrashLogWriter).dataCollection
                    if (!dataCollectionToken) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (dataCollection.sendReportsSource as CompletionSource).complete(null)
                    val executor = (context.controller as CrashLogWriter).backgroundWorker.executor as Executor
                    reportTask = (context.reportTask as TaskQueue).continueOnSuccess(executor, CallbackWrapper(this, executor, 23))
                }
                return reportTask
            }
            else -> return CrashLogSession.process(target as CrashLogSession, arg as SessionPayload)
        }
    }

    // queries that are not released right after reading are released here
    @Throws(Throwable::class)
    fun finalize() {
        // finalize runs only when the instance is garbage collected, so these queries stay held
        // until the collector gets to it.
        when (kind) {
            5, 6, 12, 14 -> (arg as RoomSqlQuery).release()
        }
    }

    /**
     * Returns Completed.INSTANCE after every branch, whatever number of rows was touched.
     */
    fun runWrite(): Completed {
        when (kind) {
            3 -> {
                val dao = target as CommentDao
                val statement = dao.deleteAdapter.acquire()
                if (arg == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, (arg as String))
                }
                try {
                    // The delete commits only if executeUpdateDelete returns; otherwise
                    // endTransaction rolls it back.
                    dao.database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        dao.database.setTransactionSuccessful()
                    } finally {
                        dao.database.endTransaction()
                    }
                } finally {
                    dao.deleteAdapter.release(statement)
                }


            }
            4 -> {
                val dao = target as NewsItemDao
                val statement = dao.findAllQuery.acquire()
                if (arg == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, (arg as String))
                }
                try {
                    dao.database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        dao.database.setTransactionSuccessful()
                    } finally {
                        dao.database.endTransaction()
                    }
                } finally {
                    dao.findAllQuery.release(statement)
                }


            }
            8 -> {
                val dao = target as EventRemoteKeysDao
                // The transaction opens before the statement is acquired, so every insert in the
                // list commits together or not at all. One statement is rebound for each entity,
                // and an empty list commits an empty transaction.
                dao.database.beginTransaction()
                try {
                    val eventWriter = dao.eventWriter
                    val entities = arg as List<*>
                    val statement = eventWriter.acquire()
                    try {
                        for (entity in entities) {
                            eventWriter.bind(statement, entity)
                            statement.executeInsert()
                        }
                    } finally {
                        eventWriter.release(statement)
                    }
                    dao.database.setTransactionSuccessful()
                } finally {
                    dao.database.endTransaction()
                }

            }
            else -> {
                val dao = target as MemoryEntityDao
                val statement = dao.updateAdapter.acquire()
                if (arg == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, (arg as String))
                }
                try {
                    dao.database.beginTransaction()
                    try {
                        statement.executeUpdateDelete()
                        dao.database.setTransactionSuccessful()
                    } finally {
                        dao.database.endTransaction()
                    }
                } finally {
                    dao.updateAdapter.release(statement)
                }


            }
        }
        return Completed.INSTANCE
    }
}
