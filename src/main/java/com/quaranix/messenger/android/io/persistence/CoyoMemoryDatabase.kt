package com.quaranix.messenger.android.io.persistence

import androidx.room.RoomDatabase
import dao.AliasHistoryDao
import dao.AuthTokenDao
import dao.BaseKeyDao
import app.persistence.dao.BookmarkDao
import dao.CacheEntryDao
import dao.CounterSnapshotDao
import dao.DraftDao
import dao.LocaleDirectoryDao
import dao.MemoryFlagDao
import dao.OutboundQueueDao
import dao.PendingUploadDao
import dao.PinnedItemDao
import dao.PresenceDao
import app.persistence.dao.ReactionDao
import dao.ReadStateDao
import dao.ResolverCacheDao
import dao.RosterEntryDao
import dao.SessionDao
import dao.SessionStatusDao
import dao.SyncCursorDao
import dao.ThreadMetadataDao
import app.timeline.TimelineItemRepository
import dao.TypingDao
import dao.VersionMetadataDao
import app.persistence.dao.CommunityDao
import timeline.TimelineItemDao

/**
 * This abstract class declares DAO accessors only; the tables, the schema and how the database is
 * opened are not set here.
 */
abstract class CoyoMemoryDatabase : RoomDatabase() {
    abstract fun sessionDao(): SessionDao
    abstract fun draftDao(): DraftDao
    abstract fun pendingUploadDao(): PendingUploadDao
    abstract fun presenceDao(): PresenceDao
    abstract fun typingDao(): TypingDao
    abstract fun readStateDao(): ReadStateDao
    abstract fun cursorDao(): SyncCursorDao
    abstract fun cacheEntryDao(): CacheEntryDao
    abstract fun queueDao(): OutboundQueueDao
    abstract fun metadataDao(): VersionMetadataDao
    abstract fun statusDao(): SessionStatusDao
    abstract fun localeDao(): LocaleDirectoryDao
    abstract fun flagDao(): MemoryFlagDao
    abstract fun counterDao(): CounterSnapshotDao
    abstract fun tokenDao(): AuthTokenDao
    /**
     * eventDao returns TimelineItemDao, so its name does not match its type; pinDao, mediaDao and
     * bookmarkDao likewise return types named differently from the methods.
     */
    abstract fun eventDao(): TimelineItemDao
    abstract fun pinDao(): PinnedItemDao
    abstract fun reactionDao(): ReactionDao
    abstract fun rosterDao(): RosterEntryDao
    abstract fun historyDao(): AliasHistoryDao
    abstract fun lookupDao(): ResolverCacheDao
    abstract fun resolverDao(): BaseKeyDao
    abstract fun mediaDao(): BookmarkDao
    abstract fun threadDao(): ThreadMetadataDao
    abstract fun bookmarkDao(): CommunityDao

    /**
     * This accessor returns a repository type, not a DAO; it is declared in the same abstract way
     * as the DAO accessors.
     */
    abstract fun timelineItemRepository(): TimelineItemRepository
}
