/*
 * Declares a second Room database. Its accessors cover timeline, event, page, news, file and
 * similar DAOs, plus a repository accessor, and a subclass provides the instances. The one
 * concrete member, pendingUploadDao, is built directly when the database object is created. Unlike
 * the other members, it receives no database argument.
 */
package com.quaranix.messenger.android.io.persistence

import androidx.room.RoomDatabase
import app.persistence.dao.AbstractEntityDao
import app.persistence.dao.ArticleDao
import app.persistence.dao.AttachmentDao
import app.persistence.dao.StringKeyedListDao
import app.persistence.dao.BookmarkDao
import app.persistence.dao.CommunityDao
import app.persistence.dao.ContactDao
import app.persistence.dao.CoyoMemoryDao
import app.persistence.dao.EntryDao
import app.persistence.dao.EventDao
import app.persistence.dao.EventDao2
import app.persistence.dao.EventRemoteKeysDao
import app.persistence.dao.FileDetailsDao
import app.persistence.dao.HomepageDao
import app.persistence.dao.NewsDao
import app.persistence.dao.NotificationDao
import app.persistence.dao.PageAppDao
import app.persistence.dao.PageDao
import app.persistence.dao.PendingUploadDao
import app.persistence.dao.PermissionsDao
import app.persistence.dao.ReactionDao
import app.persistence.dao.TimelineItemDaoImpl
import app.persistence.dao.VideoPreviewDataDao
import app.persistence.dao.WikiArticleDao
import app.persistence.dao.WikiArticleWidgetDao
import app.timeline.CommentDaoImpl
import app.timeline.TimelineItemRepository

abstract class CoyoMemoryDatabase : RoomDatabase() {
    /**
     * Created eagerly, once per database instance, with no constructor arguments. Unlike the
     * abstract accessors, its value comes from this class and not from a subclass.
     */
    val pendingUploadDao = PendingUploadDao()
    abstract fun eventDao(): EventDao
    abstract fun eventRemoteKeysDao(): EventRemoteKeysDao
    abstract fun newsDao(): NewsDao
    abstract fun pageDao(): PageDao
    abstract fun pageAppDao(): PageAppDao
    abstract fun likesDao(): EntryDao
    abstract fun eventDaoImpl(): EventDao2
    abstract fun fileDetailsDao(): FileDetailsDao
    abstract fun notificationDao(): NotificationDao
    abstract fun latestFilesDaoImpl(): HomepageDao
    abstract fun permissionsDao(): PermissionsDao
    abstract fun articleDao(): ArticleDao
    abstract fun flagDao(): CoyoMemoryDao
    abstract fun contactDao(): ContactDao
    abstract fun timelineItemDaoImpl(): TimelineItemDaoImpl
    /**
     * Several accessors return types named differently from the methods (likesDao, timelineDao,
     * latestFilesDaoImpl, contactDao, eventDaoImpl); the types say which table each one writes.
     */
    abstract fun timelineDao(): WikiArticleWidgetDao
    abstract fun videoPreviewDataDao(): VideoPreviewDataDao
    abstract fun reactionDao(): ReactionDao
    abstract fun wikiArticleDao(): WikiArticleDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun abstractEntityDao(): AbstractEntityDao
    /**
     * Returns the same StringKeyedListDao type that CoyoDatabase exposes through syncMarkerDao().
     */
    abstract fun resolverDao(): StringKeyedListDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun commentDaoImpl(): CommentDaoImpl
    abstract fun communityDao(): CommunityDao

    /**
     * Returns a TimelineItemRepository, not a DAO, but the subclass must still provide it like the
     * other accessors.
     */
    abstract fun timelineItemRepository(): TimelineItemRepository
}
