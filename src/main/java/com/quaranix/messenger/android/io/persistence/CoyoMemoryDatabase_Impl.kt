/*
 * Implements CoyoMemoryDatabase as a Room database. It builds the SQLite open helper, registers
 * the tables for change tracking, empties them on request and hands out one DAO instance per
 * accessor. Each DAO is created lazily with this database passed to its constructor, so every DAO
 * shares the same open helper and transaction state. clearAllTables and createInvalidationTracker
 * name the same tables in the same order, so a table added to one must also be added to the other
 * or its changes go unnoticed or its rows survive a wipe.
 */
package com.quaranix.messenger.android.io.persistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.persistence.dao.AbstractEntityDao
import app.persistence.dao.ArticleDao
import app.persistence.dao.AttachmentDao
import app.persistence.dao.AttachmentDao2
import app.persistence.dao.StringKeyedListDao
import app.persistence.dao.BookmarkDao
import app.persistence.dao.CommunityDao
import app.persistence.dao.ContactDao
import app.persistence.dao.CoyoMemoryDao
import app.persistence.dao.EntryDao
import app.persistence.dao.EventDao2
import app.persistence.dao.EventRemoteKeysDao
import app.persistence.dao.FileDetailsDao
import app.persistence.dao.HomepageDao
import app.persistence.dao.MemoryEntityDao
import app.persistence.dao.NewsDao
import app.persistence.dao.NotificationDao
import app.persistence.dao.PageAppDao
import app.persistence.dao.PageDao
import app.persistence.dao.PermissionsDao
import app.persistence.dao.ReactionDao
import app.persistence.dao.TimelineItemDaoImpl
import app.timeline.TimelineItemRepository
import app.persistence.dao.VideoPreviewDataDao
import app.persistence.dao.WikiArticleDao
import app.persistence.dao.WikiArticleWidgetDao
import schema.SchemaCallback
import app.timeline.CommentDaoImpl
import app.persistence.dao.EventDao

/**
 * The DAO fields below and the accessors at the end pair one to one. Some pairs use names that
 * differ from their types: _resolverDao holds an AttachmentDao2, _attachmentDaoImpl holds a
 * CoyoMemoryDao, and _abstractEntityDao holds a MemoryEntityDao. When renaming or retyping, go by
 * the declared types.
 */
@Suppress("INAPPLICABLE_JVM_NAME", "UNCHECKED_CAST", "DEPRECATION")
public class CoyoMemoryDatabase_Impl : CoyoMemoryDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so each DAO is constructed at most once per database
   * instance, on the first call to its accessor, even if several threads call it at the same time.
   */
  private val _resolverDao: Lazy<StringKeyedListDao> = lazy {
    AttachmentDao2(this)
  }

  private val _attachmentDao: Lazy<AttachmentDao> = lazy {
    AttachmentDao(this)
  }

  private val _newsDao: Lazy<NewsDao> = lazy {
    NewsDao(this)
  }

  private val _wikiArticleDao: Lazy<WikiArticleDao> = lazy {
    WikiArticleDao(this)
  }

  private val _pageDao: Lazy<PageDao> = lazy {
    PageDao(this)
  }

  private val _communityDao: Lazy<CommunityDao> = lazy {
    CommunityDao(this)
  }

  private val _pageAppDao: Lazy<PageAppDao> = lazy {
    PageAppDao(this)
  }

  private val _timelineItemDaoImpl: Lazy<TimelineItemDaoImpl> = lazy {
    TimelineItemDaoImpl(this)
  }

  private val _likesDao: Lazy<EntryDao> = lazy {
    EntryDao(this)
  }

  private val _permissionsDao: Lazy<PermissionsDao> = lazy {
    PermissionsDao(this)
  }

  private val _notificationDao: Lazy<NotificationDao> = lazy {
    NotificationDao(this)
  }

  private val _eventDaoImpl: Lazy<EventDao2> = lazy {
    EventDao2(this)
  }

  private val _fileDetailsDao: Lazy<FileDetailsDao> = lazy {
    FileDetailsDao(this)
  }

  private val _latestFilesDaoImpl: Lazy<HomepageDao> = lazy {
    HomepageDao(this)
  }

  private val _reactionDao: Lazy<ReactionDao> = lazy {
    ReactionDao(this)
  }

  private val _articleDao: Lazy<ArticleDao> = lazy {
    ArticleDao(this)
  }

  private val _contactDao: Lazy<ContactDao> = lazy {
    ContactDao(this)
  }

  private val _videoPreviewDataDao: Lazy<VideoPreviewDataDao> = lazy {
    VideoPreviewDataDao(this)
  }

  private val _timelineDao: Lazy<WikiArticleWidgetDao> = lazy {
    WikiArticleWidgetDao(this)
  }

  private val _commentDaoImpl: Lazy<CommentDaoImpl> = lazy {
    CommentDaoImpl(this)
  }

  private val _eventDao: Lazy<EventDao> = lazy {
    EventDao(this)
  }

  private val _eventRemoteKeysDao: Lazy<EventRemoteKeysDao> = lazy {
    EventRemoteKeysDao(this)
  }

  private val _timelineItemRepository: Lazy<TimelineItemRepository> = lazy {
    TimelineItemRepository(this)
  }

  private val _attachmentDaoImpl: Lazy<CoyoMemoryDao> = lazy {
    CoyoMemoryDao(this)
  }

  private val _bookmarkDao: Lazy<BookmarkDao> = lazy {
    BookmarkDao(this)
  }

  private val _abstractEntityDao: Lazy<AbstractEntityDao> = lazy {
    MemoryEntityDao(this)
  }

  /**
   * Deletes every row from every table in a single transaction, then checkpoints and compacts the
   * file. If any DELETE throws, setTransactionSuccessful is skipped and endTransaction rolls back
   * all the deletes. The finally block still runs the checkpoint and, when possible, the VACUUM.
   */
  public override fun clearAllTables() {
    // Room's assertion throws if this is called on the main thread, because the deletes and VACUUM
    // below block on disk I/O.
    super.assertNotMainThread()
    // Fetching the writable database opens it on first use. It must be the same handle the
    // transaction below runs on.
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `attachment`")
      _db.execSQL("DELETE FROM `comment`")
      _db.execSQL("DELETE FROM `communities`")
      _db.execSQL("DELETE FROM `file_details`")
      _db.execSQL("DELETE FROM `homepage`")
      _db.execSQL("DELETE FROM `widget`")
      _db.execSQL("DELETE FROM `latest_blog_article`")
      _db.execSQL("DELETE FROM `wiki_article_widget`")
      _db.execSQL("DELETE FROM `latest_files`")
      _db.execSQL("DELETE FROM `video_preview_data`")
      _db.execSQL("DELETE FROM `likesEntity`")
      _db.execSQL("DELETE FROM `news`")
      _db.execSQL("DELETE FROM `page`")
      _db.execSQL("DELETE FROM `sender`")
      _db.execSQL("DELETE FROM `timelineItems`")
      _db.execSQL("DELETE FROM `permissions`")
      _db.execSQL("DELETE FROM `notification`")
      _db.execSQL("DELETE FROM `page_apps`")
      _db.execSQL("DELETE FROM `wiki_articles`")
      _db.execSQL("DELETE FROM `poll_answer`")
      _db.execSQL("DELETE FROM `RemoteKey`")
      _db.execSQL("DELETE FROM `bookmarkItems`")
      _db.execSQL("DELETE FROM `plugins`")
      _db.execSQL("DELETE FROM `event`")
      _db.execSQL("DELETE FROM `eventRemoteKeys`")
      _db.execSQL("DELETE FROM `launchpad_category`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Flush the WAL and reclaim the freed space once no transaction is open
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction. If this call ran inside an outer transaction,
      // endTransaction leaves it open, so the compaction is skipped rather than failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Room watches the tables named here for writes and notifies observers such as Flow or LiveData
   * queries. The empty maps mean this database has no shadow tables and no views.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = HashMap<String, String>(0)
    val viewTables = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, shadowTablesMap, viewTables, "attachment", "comment",
        "communities", "file_details", "homepage", "widget", "latest_blog_article",
        "wiki_article_widget", "latest_files", "video_preview_data", "likesEntity", "news", "page",
        "sender", "timelineItems", "permissions", "notification", "page_apps", "wiki_articles",
        "poll_answer", "RemoteKey", "bookmarkItems", "plugins", "event", "eventRemoteKeys",
        "launchpad_category")
  }

  /**
   * Builds the helper that opens the SQLite file. RoomOpenHelper wraps SchemaCallback, which is
   * constructed with this database and two numbers, and compares the two hash strings with the
   * identity stored in the database when it opens. Change these hashes only together with the
   * schema they describe.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _callback = RoomOpenHelper(config,
        SchemaCallback(this, 72, 2),
        "bac25cee0808cc2a4a2c395f3f1c8161", "0670325b3d84f137a6fa5b4dcf31cb06")
    // config.name comes from the database builder. With a null name, SupportSQLiteOpenHelper opens
    // an in-memory database instead of a file.
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_callback)
        .build()
    // The factory also comes from the builder configuration, so a custom SQLite implementation
    // supplied there is used here.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * No automatic migrations are declared, so schema upgrades depend only on the migrations in the
   * configuration and on the open callback.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> = ArrayList()

  /**
   * An empty set means Room expects no AutoMigrationSpec instances from the builder.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

  /**
   * Every DAO class maps to an empty list, so none of them needs a type converter supplied through
   * the builder. A DAO missing from this map is treated the same way.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> = hashMapOf(
      StringKeyedListDao::class.java to emptyList(),
      AttachmentDao::class.java to emptyList(),
      NewsDao::class.java to emptyList(),
      WikiArticleDao::class.java to emptyList(),
      PageDao::class.java to emptyList(),
      CommunityDao::class.java to emptyList(),
      PageAppDao::class.java to emptyList(),
      TimelineItemDaoImpl::class.java to emptyList(),
      EntryDao::class.java to emptyList(),
      PermissionsDao::class.java to emptyList(),
      NotificationDao::class.java to emptyList(),
      EventDao2::class.java to emptyList(),
      FileDetailsDao::class.java to emptyList(),
      HomepageDao::class.java to emptyList(),
      ReactionDao::class.java to emptyList(),
      ArticleDao::class.java to emptyList(),
      ContactDao::class.java to emptyList(),
      VideoPreviewDataDao::class.java to emptyList(),
      WikiArticleWidgetDao::class.java to emptyList(),
      CommentDaoImpl::class.java to emptyList(),
      EventDao::class.java to emptyList(),
      EventRemoteKeysDao::class.java to emptyList(),
      AttachmentDao2::class.java to emptyList(),
      TimelineItemRepository::class.java to emptyList(),
      CoyoMemoryDao::class.java to emptyList(),
      BookmarkDao::class.java to emptyList(),
      MemoryEntityDao::class.java to emptyList(),
      AbstractEntityDao::class.java to emptyList())

  /**
   * Returns the AttachmentDao2 created lazily above under the StringKeyedListDao type. Callers get
   * the same instance on every call.
   */
  public override fun resolverDao(): StringKeyedListDao = _resolverDao.value

  public override fun attachmentDao(): AttachmentDao = _attachmentDao.value

  public override fun newsDao(): NewsDao = _newsDao.value

  public override fun wikiArticleDao(): WikiArticleDao = _wikiArticleDao.value

  public override fun pageDao(): PageDao = _pageDao.value

  public override fun communityDao(): CommunityDao = _communityDao.value

  public override fun pageAppDao(): PageAppDao = _pageAppDao.value

  public override fun timelineItemDaoImpl(): TimelineItemDaoImpl = _timelineItemDaoImpl.value

  public override fun likesDao(): EntryDao = _likesDao.value

  public override fun permissionsDao(): PermissionsDao = _permissionsDao.value

  public override fun notificationDao(): NotificationDao = _notificationDao.value

  public override fun eventDaoImpl(): EventDao2 = _eventDaoImpl.value

  public override fun fileDetailsDao(): FileDetailsDao = _fileDetailsDao.value

  public override fun latestFilesDaoImpl(): HomepageDao = _latestFilesDaoImpl.value

  public override fun reactionDao(): ReactionDao = _reactionDao.value

  public override fun articleDao(): ArticleDao = _articleDao.value

  public override fun contactDao(): ContactDao = _contactDao.value

  public override fun videoPreviewDataDao(): VideoPreviewDataDao = _videoPreviewDataDao.value

  /**
   * Backed by a WikiArticleWidgetDao, not a timeline-specific type.
   */
  public override fun timelineDao(): WikiArticleWidgetDao = _timelineDao.value

  public override fun commentDaoImpl(): CommentDaoImpl = _commentDaoImpl.value

  public override fun eventDao(): EventDao = _eventDao.value

  public override fun eventRemoteKeysDao(): EventRemoteKeysDao = _eventRemoteKeysDao.value

  public override fun timelineItemRepository(): TimelineItemRepository = _timelineItemRepository.value

  /**
   * Returns the CoyoMemoryDao held in _attachmentDaoImpl. This accessor and that field are the
   * only path to it.
   */
  public override fun flagDao(): CoyoMemoryDao = _attachmentDaoImpl.value

  public override fun bookmarkDao(): BookmarkDao = _bookmarkDao.value

  /**
   * The instance is a MemoryEntityDao, exposed only through its AbstractEntityDao type.
   */
  public override fun abstractEntityDao(): AbstractEntityDao = _abstractEntityDao.value
}
