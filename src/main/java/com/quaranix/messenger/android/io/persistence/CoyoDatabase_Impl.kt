/*
 * Implements CoyoDatabase on top of Room. Each DAO is built once, on first request, with this
 * database as its constructor argument. createOpenHelper connects Room's schema check to the
 * SQLite helper that opens the file. clearAllTables empties every table in one transaction and
 * then compacts the file. The invalidation tracker watches the same 18 tables that clearAllTables
 * deletes from. Any table added to the schema must be added to both lists, or its observers go
 * stale and its rows survive a clear.
 */
package com.quaranix.messenger.android.io.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.persistence.dao.AnalyticsContextDao
import app.persistence.dao.AnalyticsDataDao
import app.persistence.dao.AppEntityDao
import app.persistence.dao.AttachmentDao2
import app.persistence.dao.AttachmentDownloadDao
import app.persistence.dao.BaseEntityDao
import app.persistence.dao.ChannelContactDao
import app.persistence.dao.ChannelDao
import app.persistence.dao.ChannelPinDaoImpl as ChannelPinDao
import app.persistence.dao.CommentDao
import app.persistence.dao.CommentDao2
import app.persistence.dao.ContactDao2
import app.persistence.dao.EntityDao
import app.persistence.dao.MessageDao
import app.persistence.dao.MessageTableDao
import app.persistence.dao.NewsItemDao
import app.persistence.dao.StringKeyedListDao
import app.persistence.dao.SyncMarkerDao
import app.persistence.dao.UnreadMessageCountDao
import schema.SchemaCallback

/**
 * Each accessor reads one of the private lazy fields below, so repeated calls return the same DAO
 * instance.
 */
class CoyoDatabase_Impl : CoyoDatabase() {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one DAO.
     * The DAO holds this database as its constructor argument.
     */
    private val lazyAttachmentDao: Lazy<AppEntityDao> = lazy {
        AppEntityDao(this)
    }

    private val lazyAttachmentUploadDao: Lazy<ChannelPinDao> = lazy {
        ChannelPinDao(this)
    }

    private val lazyAttachmentDownloadDao: Lazy<ContactDao2> = lazy {
        ContactDao2(this)
    }

    private val lazyChannelDao: Lazy<CommentDao> = lazy {
        CommentDao(this)
    }

    private val lazyChannelContactDao: Lazy<AnalyticsDataDao> = lazy {
        AnalyticsDataDao(this)
    }

    private val lazyChannelDraftDao: Lazy<MessageDao> = lazy {
        MessageDao(this)
    }

    private val lazyChannelPinDao: Lazy<SyncMarkerDao> = lazy {
        SyncMarkerDao(this)
    }

    private val lazyContactDao: Lazy<EntityDao> = lazy {
        EntityDao(this)
    }

    private val lazyFileUploadDao: Lazy<NewsItemDao> = lazy {
        NewsItemDao(this)
    }

    private val lazyMessageDao: Lazy<MessageTableDao> = lazy {
        MessageTableDao(this)
    }

    private val lazyMessageAttachmentDao: Lazy<UnreadMessageCountDao> = lazy {
        UnreadMessageCountDao(this)
    }

    private val lazyUnreadCountDao: Lazy<AnalyticsContextDao> = lazy {
        AnalyticsContextDao(this)
    }

    /**
     * The field name suggests the sync-marker table, but the field holds an AttachmentDao2.
     * syncMarkerDao() returns it typed as StringKeyedListDao.
     */
    private val lazySyncMarkerDao: Lazy<AttachmentDao2> = lazy {
        AttachmentDao2(this)
    }

    private val lazyNewColleaguesDao: Lazy<AttachmentDownloadDao> = lazy {
        AttachmentDownloadDao(this)
    }

    private val lazySendChannelReadDao: Lazy<CommentDao2> = lazy {
        CommentDao2(this)
    }

    private val lazyTimeTrackingDao: Lazy<ChannelContactDao> = lazy {
        ChannelContactDao(this)
    }

    private val lazyAnalyticsDao: Lazy<ChannelDao> = lazy {
        ChannelDao(this)
    }

    /**
     * Room calls this while building the database. The returned helper does the actual open,
     * create and upgrade work through the callback built here.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper compares the two hash strings with the identity recorded in the database
        // file, to decide whether the stored schema matches. SchemaCallback receives this database
        // and the two numbers as given.
        val _openHelperCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(
            config,
            SchemaCallback(this, 39, 1),
            "a3a0881bc808257028787df7b4b3b15f",
            "b7b2f0ab22171d2d975af6af6a874a9d"
        )
        // Uses the file name and context from Room's configuration, so the helper opens the same
        // database the builder was asked for.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
            SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openHelperCallback)
                .build()
        // The factory comes from the configuration, so the SQLite implementation can be swapped
        // without changing this class.
        return config.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    /**
     * Deletes every row from every table but keeps the schema. Any open observers of these tables
     * are not told by this method.
     */
    override fun clearAllTables() {
        // Throws if called on the main thread, unless Room was configured to allow main-thread
        // queries.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // Defers foreign-key checks until commit, so the DELETE statements below can run in
            // any order without failing on parent and child rows.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            // The delete order does not matter because of the deferral above. Once all 18 tables
            // are empty, no dangling references are left at commit.
            _db.execSQL("DELETE FROM `attachment`")
            _db.execSQL("DELETE FROM `attachment_upload`")
            _db.execSQL("DELETE FROM `attachment_download`")
            _db.execSQL("DELETE FROM `channel_contact`")
            _db.execSQL("DELETE FROM `channel_draft`")
            _db.execSQL("DELETE FROM `unread_message_count`")
            _db.execSQL("DELETE FROM `channel`")
            _db.execSQL("DELETE FROM `channel_pin`")
            _db.execSQL("DELETE FROM `contact`")
            _db.execSQL("DELETE FROM `file_upload`")
            _db.execSQL("DELETE FROM `messages_syncmarker`")
            _db.execSQL("DELETE FROM `message`")
            _db.execSQL("DELETE FROM `message_attachment`")
            _db.execSQL("DELETE FROM `newColleagues`")
            _db.execSQL("DELETE FROM `send_channel_read`")
            _db.execSQL("DELETE FROM `time_tracking`")
            _db.execSQL("DELETE FROM `analytics_data`")
            _db.execSQL("DELETE FROM `custom_translations`")
            // Without this mark, endTransaction rolls back. If any DELETE throws, no table is
            // cleared.
            super.setTransactionSuccessful()
        } finally {
            // Commits or rolls back the transaction opened above. The cleanup below runs in either
            // case.
            super.endTransaction()
            // Flush the WAL and reclaim space once no transaction is open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction. If this method was called within an
            // outer transaction, the database is still in a transaction after endTransaction, so
            // VACUUM is skipped and only the checkpoint runs.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Room uses this tracker to tell LiveData, Flow and similar observers which tables changed
     * after a write.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty, meaning no FTS shadow tables and no database views need mapping to
        // base tables.
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(
            this,
            _shadowTablesMap,
            _viewTables,
            "attachment",
            "attachment_upload",
            "attachment_download",
            "channel",
            "channel_contact",
            "channel_draft",
            "channel_pin",
            "contact",
            "file_upload",
            "messages_syncmarker",
            "message",
            "message_attachment",
            "newColleagues",
            "send_channel_read",
            "unread_message_count",
            "time_tracking",
            "analytics_data",
            "custom_translations"
        )
    }

    /**
     * Room checks this map when the database is built. Each DAO maps to an empty list, meaning
     * none of them needs a type converter supplied by the builder.
     */
    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = mutableMapOf()
        _typeConvertersMap[SyncMarkerDao::class.java] = emptyList()
        _typeConvertersMap[AppEntityDao::class.java] = emptyList()
        _typeConvertersMap[ChannelPinDao::class.java] = emptyList()
        _typeConvertersMap[ChannelDao::class.java] = emptyList()
        _typeConvertersMap[ChannelContactDao::class.java] = emptyList()
        _typeConvertersMap[ContactDao2::class.java] = emptyList()
        _typeConvertersMap[EntityDao::class.java] = emptyList()
        _typeConvertersMap[UnreadMessageCountDao::class.java] = emptyList()
        _typeConvertersMap[MessageDao::class.java] = emptyList()
        _typeConvertersMap[CommentDao::class.java] = emptyList()
        _typeConvertersMap[CommentDao2::class.java] = emptyList()
        _typeConvertersMap[BaseEntityDao::class.java] = emptyList()
        _typeConvertersMap[AnalyticsDataDao::class.java] = emptyList()
        _typeConvertersMap[StringKeyedListDao::class.java] = emptyList()
        _typeConvertersMap[AttachmentDownloadDao::class.java] = emptyList()
        _typeConvertersMap[NewsItemDao::class.java] = emptyList()
        _typeConvertersMap[AnalyticsContextDao::class.java] = emptyList()
        _typeConvertersMap[MessageTableDao::class.java] = emptyList()
        return _typeConvertersMap
    }

    /**
     * Returns an empty set: no auto-migration specs need to be supplied to the builder.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns an empty list, so schema upgrades get no automatic migrations from this class.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }

    /**
     * Each accessor returns its lazy field's value, creating the DAO on the first call only.
     */
    public override fun attachmentDao(): AppEntityDao = lazyAttachmentDao.value

    public override fun attachmentUploadDao(): ChannelPinDao = lazyAttachmentUploadDao.value

    public override fun attachmentDownloadDao(): ContactDao2 = lazyAttachmentDownloadDao.value

    public override fun channelDao(): CommentDao = lazyChannelDao.value

    public override fun channelContactDao(): AnalyticsDataDao = lazyChannelContactDao.value

    public override fun channelDraftDao(): MessageDao = lazyChannelDraftDao.value

    public override fun channelPinDao(): SyncMarkerDao = lazyChannelPinDao.value

    public override fun contactDao(): EntityDao = lazyContactDao.value

    public override fun fileUploadDao(): NewsItemDao = lazyFileUploadDao.value

    public override fun messageDao(): MessageTableDao = lazyMessageDao.value

    public override fun messageAttachmentDao(): UnreadMessageCountDao = lazyMessageAttachmentDao.value

    public override fun unreadCountDao(): AnalyticsContextDao = lazyUnreadCountDao.value

    /**
     * Returns the AttachmentDao2 held in lazySyncMarkerDao, typed as StringKeyedListDao.
     */
    public override fun syncMarkerDao(): StringKeyedListDao = lazySyncMarkerDao.value

    public override fun newColleaguesDao(): AttachmentDownloadDao = lazyNewColleaguesDao.value

    public override fun sendChannelReadDao(): CommentDao2 = lazySendChannelReadDao.value

    public override fun timeTrackingDao(): ChannelContactDao = lazyTimeTrackingDao.value

    public override fun analyticsDao(): ChannelDao = lazyAnalyticsDao.value
}
