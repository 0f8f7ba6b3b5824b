package app.persistence.dao

import android.database.Cursor
import androidx.lifecycle.p1_2
import app.binding.TextViewBindingAdapter
import app.content.LikeEntity
import app.data.DatabaseSession
import app.db.migration.MessengerJsonCodec
import app.persistence.dao.base.BaseDao
import com.quaranix.messenger.android.io.persistence.data.Community
import com.quaranix.messenger.android.io.persistence.data.FileDetails

// Turns database cursor rows into communities, file details and reactions.
class ChannelCursorReader(val owner: TextViewBindingAdapter) : BaseDao() {

    /**
     * Every row becomes one Community, in cursor order. Nullable TEXT, INTEGER and REAL columns
     * become null when the stored value is SQL NULL. The loop starts at the cursor's current
     * position, so rows the caller has already stepped past are skipped. The cursor is left open;
     * closing it is the caller's job.
     */
    private fun readCommunities(cursor: Cursor): ArrayList<Community> {
        val itemIndexId = p1_2.w(cursor, "id")
        val slugIndex = p1_2.w(cursor, "slug")
        val typeNameIndex = p1_2.w(cursor, "typeName")
        val createdIndex = p1_2.w(cursor, "created")
        val displayNameInitialsIndex = p1_2.w(cursor, "displayNameInitials")
        val displayNameIndex = p1_2.w(cursor, "displayName")
        val colorIndex = p1_2.w(cursor, "color")
        val modifiedIndex = p1_2.w(cursor, "modified")
        val publishDateIndex = p1_2.w(cursor, "publishDate")
        val nameIndex = p1_2.w(cursor, "name")
        val descriptionIndex = p1_2.w(cursor, "description")
        val usedLanguageIndex = p1_2.w(cursor, "usedLanguage")
        val defaultLanguageIndex = p1_2.w(cursor, "defaultLanguage")
        val publishedIndex = p1_2.w(cursor, "published")
        val categoriesIndex = p1_2.w(cursor, "categories")
        val imageUrlsIndex = p1_2.w(cursor, "imageUrls")
        val visibilityIndex = p1_2.w(cursor, "visibility")
        val membershipStatusIndex = p1_2.w(cursor, "membershipStatus")
        val communityIsPublicIndex = p1_2.w(cursor, "communityIsPublic")
        val appNavigationIndex = p1_2.w(cursor, "appNavigation")
        val topAppsIndex = p1_2.w(cursor, "topApps")
        val subscribedIndex = p1_2.w(cursor, "subscribed")
        val memberCountIndex = p1_2.w(cursor, "memberCount")
        val permissionsIndex = p1_2.w(cursor, "permissions")
        val localTypeIndex = p1_2.w(cursor, "localType")

        // The row count is used as the starting capacity so the list does not have to grow while
        // filling. An empty cursor returns an empty list, never null.
        val items = ArrayList<Community>(cursor.count)
        // moveToNext returns false once it passes the last row, which ends the loop. Each field
        // below reads from the row the cursor is on at that moment.
        while (cursor.moveToNext()) {
            // published is nullable: NULL gives null, 0 gives false, and any other integer gives
            // true. communityIsPublic, subscribed and memberCount are read directly, so NULL in
            // those columns comes out as false or 0. categories, imageUrls, appNavigation, topApps
            // and permissions go through owner cast to CommunityLiveData; any other owner type
            // throws ClassCastException here. Each converter, including the MessengerJsonCodec
            // ones, is called with null when the column is NULL.
            items.add(
                Community(
                    id = if (cursor.isNull(itemIndexId)) null else cursor.getString(itemIndexId),
                    slug = if (cursor.isNull(slugIndex)) null else cursor.getString(slugIndex),
                    typeName = if (cursor.isNull(typeNameIndex)) null else cursor.getString(typeNameIndex),
                    created = if (cursor.isNull(createdIndex)) null else cursor.getLong(createdIndex),
                    displayNameInitials = if (cursor.isNull(displayNameInitialsIndex)) null else cursor.getString(displayNameInitialsIndex),
                    displayName = if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex),
                    color = if (cursor.isNull(colorIndex)) null else cursor.getString(colorIndex),
                    modified = if (cursor.isNull(modifiedIndex)) null else cursor.getLong(modifiedIndex),
                    publishDate = if (cursor.isNull(publishDateIndex)) null else cursor.getLong(publishDateIndex),
                    name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex),
                    description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex),
                    usedLanguage = if (cursor.isNull(usedLanguageIndex)) null else cursor.getString(usedLanguageIndex),
                    defaultLanguage = if (cursor.isNull(defaultLanguageIndex)) null else cursor.getString(defaultLanguageIndex),
                    published = if (cursor.isNull(publishedIndex)) null else cursor.getInt(publishedIndex) != 0,
                    categories = (owner as CommunityLiveData).database.converter.parseCategories(if (cursor.isNull(categoriesIndex)) null else cursor.getString(categoriesIndex)),
                    imageUrls = (owner as CommunityLiveData).database.converter.parseImageUrls(if (cursor.isNull(imageUrlsIndex)) null else cursor.getString(imageUrlsIndex)),
                    visibility = if (cursor.isNull(visibilityIndex)) null else cursor.getString(visibilityIndex),
                    membershipStatus = MessengerJsonCodec.parseMembershipStatus(if (cursor.isNull(membershipStatusIndex)) null else cursor.getString(membershipStatusIndex)),
                    communityIsPublic = cursor.getInt(communityIsPublicIndex) != 0,
                    appNavigation = (owner as CommunityLiveData).database.converter.parseAppNavigations(if (cursor.isNull(appNavigationIndex)) null else cursor.getString(appNavigationIndex)),
                    topApps = (owner as CommunityLiveData).database.converter.parseAppResponses(if (cursor.isNull(topAppsIndex)) null else cursor.getString(topAppsIndex)),
                    subscribed = cursor.getInt(subscribedIndex) != 0,
                    memberCount = cursor.getInt(memberCountIndex),
                    permissions = (owner as CommunityLiveData).database.converter.parsePermissionsResponse(if (cursor.isNull(permissionsIndex)) null else cursor.getString(permissionsIndex)),
                    localType = MessengerJsonCodec.parseCommunityLocalType(if (cursor.isNull(localTypeIndex)) null else cursor.getString(localTypeIndex))
                )
            )
        }

        // The caller owns the returned list; it is built fresh on every call.
        return items
    }

    /**
     * This method maps the same column names to the same Community fields as readCommunities. A
     * change to one mapping has to be copied to the other, or the two will return different
     * objects for the same row.
     */
    private fun readCommunityList(cursor: Cursor): ArrayList<Community> {
        val itemIndexId = p1_2.w(cursor, "id")
        val slugIndex = p1_2.w(cursor, "slug")
        val typeNameIndex = p1_2.w(cursor, "typeName")
        val createdIndex = p1_2.w(cursor, "created")
        val displayNameInitialsIndex = p1_2.w(cursor, "displayNameInitials")
        val displayNameIndex = p1_2.w(cursor, "displayName")
        val colorIndex = p1_2.w(cursor, "color")
        val modifiedIndex = p1_2.w(cursor, "modified")
        val publishDateIndex = p1_2.w(cursor, "publishDate")
        val nameIndex = p1_2.w(cursor, "name")
        val descriptionIndex = p1_2.w(cursor, "description")
        val usedLanguageIndex = p1_2.w(cursor, "usedLanguage")
        val defaultLanguageIndex = p1_2.w(cursor, "defaultLanguage")
        val publishedIndex = p1_2.w(cursor, "published")
        val categoriesIndex = p1_2.w(cursor, "categories")
        val imageUrlsIndex = p1_2.w(cursor, "imageUrls")
        val visibilityIndex = p1_2.w(cursor, "visibility")
        val membershipStatusIndex = p1_2.w(cursor, "membershipStatus")
        val communityIsPublicIndex = p1_2.w(cursor, "communityIsPublic")
        val appNavigationIndex = p1_2.w(cursor, "appNavigation")
        val topAppsIndex = p1_2.w(cursor, "topApps")
        val subscribedIndex = p1_2.w(cursor, "subscribed")
        val memberCountIndex = p1_2.w(cursor, "memberCount")
        val permissionsIndex = p1_2.w(cursor, "permissions")
        val localTypeIndex = p1_2.w(cursor, "localType")

        // The starting capacity comes from the row count, as in readCommunities. No rows gives an
        // empty list.
        val items = ArrayList<Community>(cursor.count)
        while (cursor.moveToNext()) {
            // The field rules match readCommunities: published stays nullable, while the three
            // unchecked columns turn NULL into false or 0.
            items.add(
                Community(
                    id = if (cursor.isNull(itemIndexId)) null else cursor.getString(itemIndexId),
                    slug = if (cursor.isNull(slugIndex)) null else cursor.getString(slugIndex),
                    typeName = if (cursor.isNull(typeNameIndex)) null else cursor.getString(typeNameIndex),
                    created = if (cursor.isNull(createdIndex)) null else cursor.getLong(createdIndex),
                    displayNameInitials = if (cursor.isNull(displayNameInitialsIndex)) null else cursor.getString(displayNameInitialsIndex),
                    displayName = if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex),
                    color = if (cursor.isNull(colorIndex)) null else cursor.getString(colorIndex),
                    modified = if (cursor.isNull(modifiedIndex)) null else cursor.getLong(modifiedIndex),
                    publishDate = if (cursor.isNull(publishDateIndex)) null else cursor.getLong(publishDateIndex),
                    name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex),
                    description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex),
                    usedLanguage = if (cursor.isNull(usedLanguageIndex)) null else cursor.getString(usedLanguageIndex),
                    defaultLanguage = if (cursor.isNull(defaultLanguageIndex)) null else cursor.getString(defaultLanguageIndex),
                    published = if (cursor.isNull(publishedIndex)) null else cursor.getInt(publishedIndex) != 0,
                    categories = (owner as CommunityLiveData).database.converter.parseCategories(if (cursor.isNull(categoriesIndex)) null else cursor.getString(categoriesIndex)),
                    imageUrls = (owner as CommunityLiveData).database.converter.parseImageUrls(if (cursor.isNull(imageUrlsIndex)) null else cursor.getString(imageUrlsIndex)),
                    visibility = if (cursor.isNull(visibilityIndex)) null else cursor.getString(visibilityIndex),
                    membershipStatus = MessengerJsonCodec.parseMembershipStatus(if (cursor.isNull(membershipStatusIndex)) null else cursor.getString(membershipStatusIndex)),
                    communityIsPublic = cursor.getInt(communityIsPublicIndex) != 0,
                    appNavigation = (owner as CommunityLiveData).database.converter.parseAppNavigations(if (cursor.isNull(appNavigationIndex)) null else cursor.getString(appNavigationIndex)),
                    topApps = (owner as CommunityLiveData).database.converter.parseAppResponses(if (cursor.isNull(topAppsIndex)) null else cursor.getString(topAppsIndex)),
                    subscribed = cursor.getInt(subscribedIndex) != 0,
                    memberCount = cursor.getInt(memberCountIndex),
                    permissions = (owner as CommunityLiveData).database.converter.parsePermissionsResponse(if (cursor.isNull(permissionsIndex)) null else cursor.getString(permissionsIndex)),
                    localType = MessengerJsonCodec.parseCommunityLocalType(if (cursor.isNull(localTypeIndex)) null else cursor.getString(localTypeIndex))
                )
            )
        }

        // The caller owns the returned list; each call builds a new one.
        return items
    }

    /**
     * Converter calls here cast owner to DatabaseSession and its dao to FileDetailsDao. A
     * ChannelCursorReader whose owner is a different type will throw ClassCastException on the
     * first row, even though readCommunities casts owner to CommunityLiveData instead. So one
     * instance can only serve the read methods whose casts match its owner.
     */
    private fun readFileDetails(cursor: Cursor): ArrayList<FileDetails> {
        val itemIndexId = p1_2.w(cursor, "id")
        val senderIdIndex = p1_2.w(cursor, "senderId")
        val nameIndex = p1_2.w(cursor, "name")
        val displayNameIndex = p1_2.w(cursor, "displayName")
        val createdIndex = p1_2.w(cursor, "created")
        val modifiedIndex = p1_2.w(cursor, "modified")
        val typeNameIndex = p1_2.w(cursor, "typeName")
        val contentTypeIndex = p1_2.w(cursor, "contentType")
        val descriptionIndex = p1_2.w(cursor, "description")
        val lengthIndex = p1_2.w(cursor, "length")
        val folderIndex = p1_2.w(cursor, "folder")
        val parentIdIndex = p1_2.w(cursor, "parentId")
        val appRootIndex = p1_2.w(cursor, "appRoot")
        val subscriptionTokenIndex = p1_2.w(cursor, "subscriptionToken")
        val likeCountResponseIndex = p1_2.w(cursor, "likeCountResponse")
        val commentCountIndex = p1_2.w(cursor, "commentCount")
        val permissionsIndex = p1_2.w(cursor, "permissions")
        val imageMetaDataIndex = p1_2.w(cursor, "imageMetaData")
        val subscribedForNotificationsIndex = p1_2.w(cursor, "subscribedForNotifications")
        val authorNameIndex = p1_2.w(cursor, "authorName")
        val senderItemIndex = p1_2.w(cursor, "sender")

        // An empty cursor gives an empty list. created and modified are read without a null check,
        // so their fields always get a Long. A NULL stored there is not told apart from 0.
        val items = ArrayList<FileDetails>(cursor.count)
        // folder and appRoot are stored as integers: NULL becomes null, 0 becomes false, and any
        // other value becomes true. imageMetaData calls its adapter only when the column has text,
        // so a NULL column stays null without reaching the adapter. The other converters in this
        // row are called with null instead and decide their own result.
        while (cursor.moveToNext()) {
            items.add(
                FileDetails(
                    id = if (cursor.isNull(itemIndexId)) null else cursor.getString(itemIndexId),
                    senderId = if (cursor.isNull(senderIdIndex)) null else cursor.getString(senderIdIndex),
                    name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex),
                    displayName = if (cursor.isNull(displayNameIndex)) null else cursor.getString(displayNameIndex),
                    created = cursor.getLong(createdIndex),
                    modified = cursor.getLong(modifiedIndex),
                    typeName = if (cursor.isNull(typeNameIndex)) null else cursor.getString(typeNameIndex),
                    contentType = if (cursor.isNull(contentTypeIndex)) null else cursor.getString(contentTypeIndex),
                    description = if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex),
                    length = if (cursor.isNull(lengthIndex)) null else cursor.getLong(lengthIndex),
                    folder = if (cursor.isNull(folderIndex)) null else cursor.getInt(folderIndex) != 0,
                    parentId = if (cursor.isNull(parentIdIndex)) null else cursor.getString(parentIdIndex),
                    appRoot = if (cursor.isNull(appRootIndex)) null else cursor.getInt(appRootIndex) != 0,
                    subscriptionToken = if (cursor.isNull(subscriptionTokenIndex)) null else cursor.getString(subscriptionTokenIndex),
                    likeCountResponse = ((owner as DatabaseSession).dao as FileDetailsDao).converter.parseLikeCountResponse(if (cursor.isNull(likeCountResponseIndex)) null else cursor.getString(likeCountResponseIndex)),
                    commentCount = if (cursor.isNull(commentCountIndex)) null else cursor.getInt(commentCountIndex),
                    permissions = ((owner as DatabaseSession).dao as FileDetailsDao).converter.parsePermissionsResponse(if (cursor.isNull(permissionsIndex)) null else cursor.getString(permissionsIndex)),
                    imageMetaData = (if (cursor.isNull(imageMetaDataIndex)) null else cursor.getString(imageMetaDataIndex))?.let { ((owner as DatabaseSession).dao as FileDetailsDao).converter.imageMetaDataResponseAdapter.b(it) },
                    subscribedForNotifications = cursor.getInt(subscribedForNotificationsIndex) != 0,
                    authorName = if (cursor.isNull(authorNameIndex)) null else cursor.getString(authorNameIndex),
                    sender = ((owner as DatabaseSession).dao as FileDetailsDao).converter.parseSenderItem(if (cursor.isNull(senderItemIndex)) null else cursor.getString(senderItemIndex))
                )
            )
        }

        // The caller owns the returned list, a fresh one per call, one entry per row read.
        return items
    }

    /**
     * Reactions need owner to be a DatabaseSession whose dao is a BaseTimelineItemViewHolder,
     * because of the imageUrls converter. Any other owner type throws ClassCastException on the
     * first row.
     */
    private fun readReactions(cursor: Cursor): ArrayList<LikeEntity> {
        val senderIdIndex = p1_2.w(cursor, "senderId")
        val senderSlugIndex = p1_2.w(cursor, "senderSlug")
        val senderDisplayNameIndex = p1_2.w(cursor, "senderDisplayName")
        val senderTypeIndex = p1_2.w(cursor, "senderType")
        val imageUrlsIndex = p1_2.w(cursor, "imageUrls")
        val senderInitialsIndex = p1_2.w(cursor, "senderInitials")
        val senderColorIndex = p1_2.w(cursor, "senderColor")
        val createdIndex = p1_2.w(cursor, "created")
        val modifiedIndex = p1_2.w(cursor, "modified")
        val targetIdIndex = p1_2.w(cursor, "targetId")
        val targetTypeIndex = p1_2.w(cursor, "targetType")
        val isPublicIndex = p1_2.w(cursor, "isPublic")
        val externalWorkspaceMemberIndex = p1_2.w(cursor, "externalWorkspaceMember")
        val reactionTypeIndex = p1_2.w(cursor, "reactionType")

        // created, modified, isPublic and externalWorkspaceMember are read without a null check. A
        // NULL in those columns is not told apart from 0, so the flags come out false. For
        // example, a stored isPublic of 2 gives true, while 0 or NULL gives false.
        val items = ArrayList<LikeEntity>(cursor.count)
        // imageUrls is the only field here that goes through a converter. It receives null for a
        // NULL column, and the converter decides what that maps to.
        while (cursor.moveToNext()) {
            items.add(
                LikeEntity(
                    senderId = if (cursor.isNull(senderIdIndex)) null else cursor.getString(senderIdIndex),
                    senderSlug = if (cursor.isNull(senderSlugIndex)) null else cursor.getString(senderSlugIndex),
                    senderDisplayName = if (cursor.isNull(senderDisplayNameIndex)) null else cursor.getString(senderDisplayNameIndex),
                    senderType = if (cursor.isNull(senderTypeIndex)) null else cursor.getString(senderTypeIndex),
                    imageUrls = ((owner as DatabaseSession).dao as BaseTimelineItemViewHolder).converter.parseImageUrls(if (cursor.isNull(imageUrlsIndex)) null else cursor.getString(imageUrlsIndex)),
                    senderInitials = if (cursor.isNull(senderInitialsIndex)) null else cursor.getString(senderInitialsIndex),
                    senderColor = if (cursor.isNull(senderColorIndex)) null else cursor.getString(senderColorIndex),
                    created = cursor.getLong(createdIndex),
                    modified = cursor.getLong(modifiedIndex),
                    targetId = if (cursor.isNull(targetIdIndex)) null else cursor.getString(targetIdIndex),
                    targetType = if (cursor.isNull(targetTypeIndex)) null else cursor.getString(targetTypeIndex),
                    isPublic = cursor.getInt(isPublicIndex) != 0,
                    externalWorkspaceMember = cursor.getInt(externalWorkspaceMemberIndex) != 0,
                    reactionType = if (cursor.isNull(reactionTypeIndex)) null else cursor.getString(reactionTypeIndex)
                )
            )
        }

        // The caller owns the returned list, with one LikeEntity per row read.
        return items
    }
}
