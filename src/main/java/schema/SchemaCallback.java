package schema;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomSupport;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The schema of a Room database (what Room's generated open-helper delegate does): creates and
 * drops the tables, checks the tables after a migration, and on open turns foreign keys on and
 * starts the invalidation tracker. Kind 1 is CoyoDatabase (version 39), kind 2 CoyoMemoryDatabase (72). The CREATE TABLE
 * statements follow the entities' columns, the DAOs' SQL and the latest migrations.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    private static final Pattern COLUMN = Pattern.compile("`(\\w+)` (TEXT|INTEGER|REAL|BLOB)");

    private final RoomDatabase database;
    private final int kind;

    public SchemaCallback(RoomDatabase database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    /** Table name to its CREATE TABLE statement, in creation order. */
    private Map<String, String> tables() {
        Map<String, String> t = new LinkedHashMap<>();
        if (kind == 1) {
            t.put("channel", "CREATE TABLE IF NOT EXISTS `channel` (`id` TEXT NOT NULL, `type` TEXT, `name` TEXT, `updated` INTEGER, `updatedId` INTEGER NOT NULL, `message` TEXT, `admins` TEXT, `deleted` INTEGER, `muted` INTEGER DEFAULT 0, PRIMARY KEY(`id`))");
            t.put("contact", "CREATE TABLE IF NOT EXISTS `contact` (`id` TEXT NOT NULL, `updatedId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `displayName` TEXT NOT NULL, `active` INTEGER NOT NULL, `follow` INTEGER NOT NULL, `email` TEXT, `status` TEXT, `company` TEXT, `jobTitle` TEXT, `department` TEXT, `mobile` TEXT, `phone` TEXT, `location` TEXT, `website` TEXT, `languages` TEXT, `homeTown` TEXT, `skype` TEXT, `xing` TEXT, `linkedin` TEXT, `twitter` TEXT, `facebook` TEXT, `office` TEXT, `education` TEXT, `interests` TEXT, `projects` TEXT, `expertise` TEXT, `about` TEXT, `displayNameInitials` TEXT NOT NULL, `color` TEXT, `avatar` TEXT, `birthday` TEXT, `externalWorkspaceMember` INTEGER NOT NULL, `slug` TEXT, `interactions` INTEGER NOT NULL DEFAULT 0, `customProperties` TEXT, `cover` TEXT, `room` TEXT, `haiiloPronouns` TEXT, `hasMessagingPermission` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
            t.put("message", "CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `serverId` TEXT, `channelId` TEXT NOT NULL, `message` TEXT, `notificationType` TEXT, `notificationArg1` TEXT, `notificationArg2` TEXT, `created` INTEGER NOT NULL, `contact` TEXT, `updatedId` INTEGER NOT NULL, `syncingState` TEXT NOT NULL, `hasAttachments` INTEGER, `deleted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
            t.put("attachment", "CREATE TABLE IF NOT EXISTS `attachment` (`id` TEXT NOT NULL, `serverId` TEXT, `channelId` TEXT NOT NULL, `name` TEXT, `originalMimeType` TEXT, `contentType` TEXT, `length` INTEGER, `created` INTEGER, `modified` INTEGER, `downloadUrl` TEXT, `localUri` TEXT, `fileId` TEXT, `storage` TEXT, `storageAvailable` INTEGER, `webViewLink` TEXT, `width` INTEGER, `height` INTEGER, `displayName` TEXT, `orientation` INTEGER, PRIMARY KEY(`id`))");
            t.put("file_upload", "CREATE TABLE IF NOT EXISTS `file_upload` (`id` TEXT NOT NULL, `serverUid` TEXT, `localUri` TEXT NOT NULL, `filename` TEXT, `contentType` TEXT, `length` INTEGER, `created` INTEGER NOT NULL, `uploaded` INTEGER, `uploadState` TEXT NOT NULL, `sendOriginalFile` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
            t.put("attachment_upload", "CREATE TABLE IF NOT EXISTS `attachment_upload` (`id` TEXT NOT NULL, `attachmentId` TEXT, `channelId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `file_upload`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )");
            t.put("attachment_download", "CREATE TABLE IF NOT EXISTS `attachment_download` (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            t.put("channel_contact", "CREATE TABLE IF NOT EXISTS `channel_contact` (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `active` INTEGER, `deleted` INTEGER, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )");
            t.put("channel_draft", "CREATE TABLE IF NOT EXISTS `channel_draft` (`channelId` TEXT NOT NULL, `draft` TEXT NOT NULL, PRIMARY KEY(`channelId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )");
            t.put("unread_message_count", "CREATE TABLE IF NOT EXISTS `unread_message_count` (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )");
            t.put("channel_pin", "CREATE TABLE IF NOT EXISTS `channel_pin` (`channelId` TEXT NOT NULL, `pinned` INTEGER NOT NULL, PRIMARY KEY(`channelId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            t.put("messages_syncmarker", "CREATE TABLE IF NOT EXISTS `messages_syncmarker` (`channelId` TEXT NOT NULL, `minLastSyncedUpdatedId` INTEGER NOT NULL, `maxLastSyncedUpdatedId` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
            t.put("message_attachment", "CREATE TABLE IF NOT EXISTS `message_attachment` (`messageId` TEXT NOT NULL, `attachmentId` TEXT NOT NULL, PRIMARY KEY(`messageId`, `attachmentId`), FOREIGN KEY(`messageId`) REFERENCES `message`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`attachmentId`) REFERENCES `attachment`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
            t.put("newColleagues", "CREATE TABLE IF NOT EXISTS `newColleagues` (`id` TEXT NOT NULL, `joinedTs` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `email` TEXT, `color` TEXT, `avatar` TEXT, `displayName` TEXT, `displayNameInitials` TEXT NOT NULL, `userHasSeen` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            t.put("send_channel_read", "CREATE TABLE IF NOT EXISTS `send_channel_read` (`channelId` TEXT NOT NULL, `contactId` TEXT NOT NULL, PRIMARY KEY(`channelId`, `contactId`), FOREIGN KEY(`channelId`) REFERENCES `channel`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION , FOREIGN KEY(`contactId`) REFERENCES `contact`(`id`) ON UPDATE CASCADE ON DELETE NO ACTION )");
            t.put("time_tracking", "CREATE TABLE IF NOT EXISTS `time_tracking` (`id` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            t.put("analytics_data", "CREATE TABLE IF NOT EXISTS `analytics_data` (`id` TEXT NOT NULL, `eventTime` INTEGER NOT NULL, `from` INTEGER NOT NULL DEFAULT 0, `to` INTEGER NOT NULL DEFAULT 0, `eventType` TEXT NOT NULL, `context` TEXT, `sentToServer` INTEGER NOT NULL, `session` TEXT NOT NULL DEFAULT '', `sentToServerDate` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            t.put("custom_translations", "CREATE TABLE IF NOT EXISTS `custom_translations` (`id` TEXT NOT NULL, `customTranslation` TEXT NOT NULL, PRIMARY KEY(`id`))");
        } else if (kind == 2) {
            t.put("attachment", "CREATE TABLE IF NOT EXISTS `attachment` (`id` TEXT NOT NULL, `serverId` TEXT, `channelId` TEXT, `name` TEXT, `originalMimeType` TEXT, `contentType` TEXT, `length` INTEGER, `created` INTEGER, `modified` INTEGER, `downloadUrl` TEXT, `localUri` TEXT, `fileId` TEXT, `storage` TEXT, `storageAvailable` INTEGER, `webViewLink` TEXT, `width` INTEGER, `height` INTEGER, `displayName` TEXT, `orientation` INTEGER, PRIMARY KEY(`id`))");
            t.put("comment", "CREATE TABLE IF NOT EXISTS `comment` (`id` TEXT NOT NULL, `targetId` TEXT, `targetTypeName` TEXT, `senderId` TEXT, `created` INTEGER, `modified` INTEGER, `message` TEXT, `edited` INTEGER, `removed` INTEGER, `isReported` INTEGER, `permissions` TEXT, `subCommentCount` INTEGER, `likeCountResponse` TEXT, `subscriptionToken` TEXT, `parentId` TEXT, `subscribedForNotifications` INTEGER, `translatedMessage` TEXT, `isTranslationDisplayed` INTEGER, `isTranslatable` INTEGER, PRIMARY KEY(`id`))");
            t.put("communities", "CREATE TABLE IF NOT EXISTS `communities` (`id` TEXT NOT NULL, `slug` TEXT, `typeName` TEXT, `created` INTEGER, `displayNameInitials` TEXT, `displayName` TEXT, `color` TEXT, `modified` INTEGER, `publishDate` INTEGER, `name` TEXT, `description` TEXT, `usedLanguage` TEXT, `defaultLanguage` TEXT, `published` INTEGER, `categories` TEXT, `imageUrls` TEXT, `visibility` TEXT, `membershipStatus` TEXT, `communityIsPublic` INTEGER, `appNavigation` TEXT, `topApps` TEXT, `subscribed` INTEGER, `memberCount` INTEGER, `permissions` TEXT, `localType` TEXT NOT NULL, PRIMARY KEY(`id`, `localType`))");
            t.put("file_details", "CREATE TABLE IF NOT EXISTS `file_details` (`id` TEXT NOT NULL, `senderId` TEXT NOT NULL, `name` TEXT, `displayName` TEXT, `created` INTEGER, `modified` INTEGER, `typeName` TEXT, `contentType` TEXT, `description` TEXT, `length` INTEGER, `folder` INTEGER, `parentId` TEXT, `appRoot` INTEGER, `subscriptionToken` TEXT, `likeCountResponse` TEXT, `commentCount` INTEGER, `permissions` TEXT, `imageMetaData` TEXT, `subscribedForNotifications` INTEGER, `authorName` TEXT, `sender` TEXT, PRIMARY KEY(`id`, `senderId`))");
            t.put("homepage", "CREATE TABLE IF NOT EXISTS `homepage` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `slug` TEXT NOT NULL, `typeName` TEXT NOT NULL, `visibility` TEXT NOT NULL, `displayName` TEXT NOT NULL, PRIMARY KEY(`id`))");
            t.put("widget", "CREATE TABLE IF NOT EXISTS `widget` (`id` TEXT NOT NULL, `parentId` TEXT, `parentType` TEXT, `type` TEXT, `key` TEXT, `slot` TEXT, `priority` INTEGER, `settings` TEXT, `revisionNumber` INTEGER, PRIMARY KEY(`id`))");
            t.put("latest_blog_article", "CREATE TABLE IF NOT EXISTS `latest_blog_article` (`articleId` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `title` TEXT, `senderName` TEXT, `publishDate` INTEGER, `published` INTEGER, `created` INTEGER, `modified` INTEGER, `teaserImageWideFileId` TEXT, `teaserImageWideSenderId` TEXT, `appDisplayName` TEXT, `articleTarget` TEXT, `appTarget` TEXT, `senderTarget` TEXT, `teaserText` TEXT, PRIMARY KEY(`widgetId`, `articleId`))");
            t.put("wiki_article_widget", "CREATE TABLE IF NOT EXISTS `wiki_article_widget` (`articleId` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `title` TEXT, `senderName` TEXT, `created` INTEGER, `modified` INTEGER, `updated` INTEGER, `articleTarget` TEXT, `senderTarget` TEXT, PRIMARY KEY(`articleId`, `widgetId`))");
            t.put("latest_files", "CREATE TABLE IF NOT EXISTS `latest_files` (`appId` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `files` TEXT, `app` TEXT, PRIMARY KEY(`widgetId`, `appId`))");
            t.put("video_preview_data", "CREATE TABLE IF NOT EXISTS `video_preview_data` (`id` TEXT NOT NULL, `thumbnailUrl` TEXT, PRIMARY KEY(`id`))");
            t.put("likesEntity", "CREATE TABLE IF NOT EXISTS `likesEntity` (`senderId` TEXT NOT NULL, `senderSlug` TEXT, `senderDisplayName` TEXT, `senderType` TEXT, `imageUrls` TEXT, `senderInitials` TEXT, `senderColor` TEXT, `created` INTEGER, `modified` INTEGER, `targetId` TEXT NOT NULL, `targetType` TEXT, `isPublic` INTEGER, `externalWorkspaceMember` INTEGER, `reactionType` TEXT, PRIMARY KEY(`senderId`, `targetId`))");
            t.put("news", "CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `appId` TEXT, `senderId` TEXT, `title` TEXT, `teaserText` TEXT, `teaserImageUrl` TEXT, `teaserImageWideUrl` TEXT, `showTeaserWithText` INTEGER, `senderName` TEXT, `senderType` TEXT, `typeName` TEXT, `created` INTEGER, `updated` INTEGER, `publishDate` INTEGER, `author` TEXT, `originalAuthor` TEXT, `senderAvatarImageUrl` TEXT, `publishAsAuthor` INTEGER, `translations` TEXT, `defaultLanguage` TEXT, `published` INTEGER, `commentsEnabled` INTEGER, `commentsFrozen` INTEGER, `permissions` TEXT, `likeCountResponse` TEXT, `commentCount` INTEGER, `subscriptionToken` TEXT, `personalFeedItem` INTEGER NOT NULL, `subscribedForNotifications` INTEGER, `usedLanguage` TEXT, `isContentTranslatable` INTEGER, `isTitleTranslatable` INTEGER, `isTeaserTranslatable` INTEGER, `isTranslationDisplayed` INTEGER, `titleTranslation` TEXT, `teaserTranslation` TEXT, `teaserImageWideFileId` TEXT, `teaserImageWideSenderId` TEXT, `podcastLanguages` TEXT, PRIMARY KEY(`id`, `personalFeedItem`))");
            t.put("page", "CREATE TABLE IF NOT EXISTS `page` (`id` TEXT NOT NULL, `slug` TEXT, `typeName` TEXT, `created` INTEGER, `displayNameInitials` TEXT, `displayName` TEXT, `color` TEXT, `modified` INTEGER, `publishDate` INTEGER, `name` TEXT, `description` TEXT, `usedLanguage` TEXT, `defaultLanguage` TEXT, `published` INTEGER, `categories` TEXT, `imageUrls` TEXT, `visibility` TEXT, `autoSubscribeType` TEXT, `userSubscriptionsCount` INTEGER, `pageIsPublic` INTEGER, `appNavigation` TEXT, `topApps` TEXT, `subscribed` INTEGER, `autoSubscribe` INTEGER, `adminIds` TEXT, `permissions` TEXT, `localType` TEXT NOT NULL, PRIMARY KEY(`id`, `localType`))");
            t.put("sender", "CREATE TABLE IF NOT EXISTS `sender` (`id` TEXT NOT NULL, `slug` TEXT, `created` INTEGER, `modified` INTEGER, `displayName` TEXT, `displayNameInitials` TEXT, `color` TEXT, `senderIsPublic` INTEGER, `imageUrls` TEXT, `typeName` TEXT, `externalWorkspaceMember` INTEGER, PRIMARY KEY(`id`))");
            t.put("timelineItems", "CREATE TABLE IF NOT EXISTS `timelineItems` (`internalId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `data` TEXT, `timelineSenderId` TEXT, `author` TEXT, `recipient` TEXT, `itemType` TEXT, `created` INTEGER, `stickyExpiry` INTEGER, `restricted` INTEGER, `unread` INTEGER, `parentPublic` INTEGER, `remoteReference` TEXT, `reportThresholdExceeded` INTEGER, `likeCountResponse` TEXT, `relevantShareResponse` TEXT, `commentCount` INTEGER, `linkPreviews` TEXT, `videoPreviews` TEXT, `permissions` TEXT, `subscriptionToken` TEXT, `articleId` TEXT, `savedBookmark` INTEGER, `bookMarkId` TEXT, `isPostConfirmed` INTEGER, `storyTarget` TEXT, `subscribedForNotifications` INTEGER, `isTranslatable` INTEGER, `praisedSenders` TEXT)");
            t.put("permissions", "CREATE TABLE IF NOT EXISTS `permissions` (`id` TEXT NOT NULL, `edit` INTEGER, `like` INTEGER, `share` INTEGER, `comment` INTEGER, `delete` INTEGER, `actAsSender` INTEGER, `accessOriginalAuthor` INTEGER, `sticky` INTEGER, PRIMARY KEY(`id`))");
            t.put("notification", "CREATE TABLE IF NOT EXISTS `notification` (`id` TEXT NOT NULL, `author` TEXT, `messageKey` TEXT, `messageArguments` TEXT, `category` TEXT, `clicked` INTEGER, `seen` INTEGER, `created` INTEGER, `excerpt` TEXT, `typeName` TEXT, `targetId` TEXT, `target` TEXT, PRIMARY KEY(`id`))");
            t.put("page_apps", "CREATE TABLE IF NOT EXISTS `page_apps` (`id` TEXT NOT NULL, `key` TEXT, `displayName` TEXT, `slug` TEXT, `typeName` TEXT, `active` INTEGER, `senderId` TEXT, `senderSlug` TEXT, `senderType` TEXT, `senderName` TEXT, `rootFolderId` TEXT, `_permissions` TEXT, `group` TEXT, `settings` TEXT, `defaultLanguage` TEXT, PRIMARY KEY(`id`))");
            t.put("wiki_articles", "CREATE TABLE IF NOT EXISTS `wiki_articles` (`id` TEXT NOT NULL, `appId` TEXT, `senderId` TEXT, `author` TEXT, `title` TEXT, `created` INTEGER, `modified` INTEGER, `displayName` TEXT, `typeName` TEXT, `itemType` TEXT, `parentPublic` INTEGER, `sortOrder` INTEGER, `wikiArticles` INTEGER, `parentId` TEXT, `shareCount` INTEGER, `revisionNumber` INTEGER, `translations` TEXT, `defaultLanguage` TEXT, `subscriptionToken` TEXT, `commentCount` INTEGER, `likeCount` TEXT, `permissions` TEXT, `subscribedForNotifications` INTEGER, `teaserImageWideUrl` TEXT, `showTeaserWithText` INTEGER, PRIMARY KEY(`id`))");
            t.put("poll_answer", "CREATE TABLE IF NOT EXISTS `poll_answer` (`optionId` TEXT NOT NULL, `widgetId` TEXT NOT NULL, `answer` TEXT, `voteCount` INTEGER, `selected` INTEGER, `voteId` TEXT, PRIMARY KEY(`widgetId`, `optionId`))");
            t.put("bookmarkItems", "CREATE TABLE IF NOT EXISTS `bookmarkItems` (`idBookmark` TEXT NOT NULL, `created` INTEGER, `author` TEXT, `recipient` TEXT, `targetId` TEXT, `targetType` TEXT, `content` TEXT, `message` TEXT, `readConfirmation` INTEGER, `wasDeleted` INTEGER, `totalElements` INTEGER, `last` INTEGER, `pageable` INTEGER, `itemType` TEXT, `event` TEXT, `article` TEXT, `page` TEXT, `workspace` TEXT, `relevantSharedData` TEXT, `targetItemId` TEXT, `attachment` TEXT, `linkPreviews` TEXT, `videoPreviews` TEXT, `storyTarget` TEXT, `isReadConfirmed` INTEGER, `teaserTitle` TEXT, `teaserContent` TEXT, `teaserMedia` TEXT, `surveyLink` TEXT, `surveyButtonText` TEXT, `title` TEXT, `surveyType` TEXT, `isTimelinePoll` INTEGER, PRIMARY KEY(`idBookmark`))");
            t.put("plugins", "CREATE TABLE IF NOT EXISTS `plugins` (`id` TEXT NOT NULL, `manifest` TEXT, `enabled` INTEGER, `restricted` INTEGER, PRIMARY KEY(`id`))");
            t.put("event", "CREATE TABLE IF NOT EXISTS `event` (`id` TEXT NOT NULL, `slug` TEXT, `typeName` TEXT, `created` INTEGER, `modified` INTEGER, `displayNameInitials` TEXT, `displayName` TEXT, `color` TEXT, `visibilityName` TEXT, `imageUrls` TEXT, `defaultLanguage` TEXT, `usedLanguage` TEXT, `deleted` INTEGER, `name` TEXT, `place` TEXT, `description` TEXT, `startDate` TEXT, `endDate` TEXT, `timezone` TEXT, `fullDay` INTEGER, `showParticipants` INTEGER, `requestDefiniteAnswer` INTEGER, `status` TEXT, `attendingCount` INTEGER, `isPublic` INTEGER, `limitedParticipants` TEXT, `participationPermission` TEXT, `host` TEXT, PRIMARY KEY(`id`))");
            t.put("eventRemoteKeys", "CREATE TABLE IF NOT EXISTS `eventRemoteKeys` (`id` TEXT NOT NULL, `prevPage` INTEGER, `nextPage` INTEGER, PRIMARY KEY(`id`))");
            // the two tables the memory database's clearAllTables also empties (sign-out failed on them): no DAO reads them here
            t.put("RemoteKey", "CREATE TABLE IF NOT EXISTS `RemoteKey` (`id` TEXT NOT NULL, `prevPage` INTEGER, `nextPage` INTEGER, PRIMARY KEY(`id`))");
            t.put("launchpad_category", "CREATE TABLE IF NOT EXISTS `launchpad_category` (`id` TEXT NOT NULL, `name` TEXT, `content` TEXT, PRIMARY KEY(`id`))");
        }
        return t;
    }

    /** The indexes that the migrations create (Room's index names). */
    private List<String> indexes() {
        List<String> i = new ArrayList<>();
        if (kind == 1) {
            i.add("CREATE INDEX IF NOT EXISTS `index_attachment_upload_attachmentId` ON `attachment_upload` (`attachmentId`)");
            i.add("CREATE INDEX IF NOT EXISTS `index_attachment_upload_channelId` ON `attachment_upload` (`channelId`)");
            i.add("CREATE INDEX IF NOT EXISTS `index_attachment_download_downloadId` ON `attachment_download` (`downloadId`)");
            i.add("CREATE INDEX IF NOT EXISTS `index_channel_contact_channelId` ON `channel_contact` (`channelId`)");
            i.add("CREATE INDEX IF NOT EXISTS `index_channel_contact_contactId` ON `channel_contact` (`contactId`)");
            i.add("CREATE INDEX IF NOT EXISTS `index_unread_message_count_channelId` ON `unread_message_count` (`channelId`)");
            i.add("CREATE INDEX IF NOT EXISTS `index_unread_message_count_contactId` ON `unread_message_count` (`contactId`)");
            i.add("CREATE INDEX IF NOT EXISTS `index_message_attachment_messageId` ON `message_attachment` (`messageId`)");
            i.add("CREATE INDEX IF NOT EXISTS `index_message_attachment_attachmentId` ON `message_attachment` (`attachmentId`)");
            i.add("CREATE INDEX IF NOT EXISTS `index_send_channel_read_channelId` ON `send_channel_read` (`channelId`)");
            i.add("CREATE INDEX IF NOT EXISTS `index_send_channel_read_contactId` ON `send_channel_read` (`contactId`)");
        } else if (kind == 2) {
            i.add("CREATE UNIQUE INDEX IF NOT EXISTS `index_timelineItems_id` ON `timelineItems` (`id`)");
        }
        return i;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String sql : tables().values()) {
            db.execSQL(sql);
        }
        for (String sql : indexes()) {
            db.execSQL(sql);
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : tables().keySet()) {
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
        for (RoomDatabase.Callback callback : RoomSupport.callbacks(database)) {
            callback.onDestructiveMigration(db);
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        for (RoomDatabase.Callback callback : RoomSupport.callbacks(database)) {
            callback.onCreate(db);
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        RoomSupport.setOpenDatabase(database, db);
        db.execSQL("PRAGMA foreign_keys = ON");
        database.getInvalidationTracker().internalInit$room_runtime_release(db);
        for (RoomDatabase.Callback callback : RoomSupport.callbacks(database)) {
            callback.onOpen(db);
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
    }

    /** After a migration every table must hold the entity's columns. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (Map.Entry<String, String> table : tables().entrySet()) {
            Set<String> expected = new LinkedHashSet<>();
            Matcher m = COLUMN.matcher(table.getValue());
            while (m.find()) {
                expected.add(m.group(1));
            }
            TableInfo found = TableInfo.read(db, table.getKey());
            if (!found.columns.keySet().equals(expected)) {
                return new RoomOpenHelper.ValidationResult(false, table.getKey()
                        + "(" + table.getValue() + ").\n Expected:\n" + expected + "\n Found:\n" + found.columns.keySet());
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
