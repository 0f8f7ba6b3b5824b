/*
 * Declares the contract for the main Room database: each abstract accessor returns one DAO type,
 * and a concrete subclass supplies the instances. Accessor names often differ from the types they
 * return. For example, channelDao() returns CommentDao and messageDao() returns MessageTableDao,
 * so code should choose a DAO by its return type.
 */
package com.quaranix.messenger.android.io.persistence

import androidx.room.RoomDatabase
import app.persistence.dao.AnalyticsContextDao
import app.persistence.dao.AnalyticsDataDao
import app.persistence.dao.AppEntityDao
import app.persistence.dao.AttachmentDownloadDao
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

/**
 * Abstract so that a subclass can build the DAOs and the SQLite open helper. CoyoDatabase_Impl
 * does this by passing itself to each DAO constructor.
 */
abstract class CoyoDatabase : RoomDatabase() {
    abstract fun attachmentDao(): AppEntityDao
    abstract fun attachmentUploadDao(): ChannelPinDao
    abstract fun attachmentDownloadDao(): ContactDao2
    abstract fun channelContactDao(): AnalyticsDataDao

    abstract fun channelDraftDao(): MessageDao
    abstract fun unreadCountDao(): AnalyticsContextDao

    abstract fun channelDao(): CommentDao

    abstract fun channelPinDao(): SyncMarkerDao

    abstract fun contactDao(): EntityDao

    abstract fun fileUploadDao(): NewsItemDao

    /**
     * CoyoDatabase_Impl returns an AttachmentDao2 instance here, typed as StringKeyedListDao.
     */
    abstract fun syncMarkerDao(): StringKeyedListDao

    abstract fun messageDao(): MessageTableDao

    abstract fun messageAttachmentDao(): UnreadMessageCountDao

    abstract fun newColleaguesDao(): AttachmentDownloadDao

    abstract fun sendChannelReadDao(): CommentDao2

    abstract fun timeTrackingDao(): ChannelContactDao

    abstract fun analyticsDao(): ChannelDao
}
