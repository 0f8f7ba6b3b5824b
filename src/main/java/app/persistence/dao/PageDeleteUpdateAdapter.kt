/*
 * Binds a Page to the SQL statement that Room's deletion-or-update adapter runs for it. The type
 * given at construction picks the statement: 0 deletes the row matched by id and localType, and
 * any other value rewrites every column of that row. Room's adapter takes the SQL from createQuery
 * and then calls bind once for each entity passed to handle or handleMultiple. The placeholders
 * created in one must therefore be filled, in the same order, by the other. Converters reached
 * through pageDao turn list and object fields into stored text, and booleans are stored as 1 or 0.
 */
package app.persistence.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import app.db.migration.MessengerJsonCodec
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import androidx.room.RoomDatabase
import com.quaranix.messenger.android.io.persistence.data.Page

/**
 * pageDao is read here only for its converters. type is fixed for the adapter's life, so a delete
 * and an update need two separate instances.
 */
class PageDeleteUpdateAdapter(val pageDao: PageDao, database: RoomDatabase, val type:Int):
    EntityDeletionOrUpdateAdapter<Page>(database) {
    /**
     * The row key is the pair (id, localType), since both statements end in the same WHERE clause.
     * The update sets 27 columns, so it has 29 placeholders, the last two being the key. OR ABORT
     * makes a constraint violation end the statement with an exception and undo that statement's
     * change.
     */
    override fun createQuery(): String =

        when(type) {
            0 -> "DELETE FROM `page` WHERE `id` = ? AND `localType` = ?"
            else -> "UPDATE OR ABORT `page` SET `id` = ?,`slug` = ?,`typeName` = ?,`created` = ?,`displayNameInitials` = ?,`displayName` = ?,`color` = ?,`modified` = ?,`publishDate` = ?,`name` = ?,`description` = ?,`usedLanguage` = ?,`defaultLanguage` = ?,`published` = ?,`categories` = ?,`imageUrls` = ?,`visibility` = ?,`autoSubscribeType` = ?,`userSubscriptionsCount` = ?,`pageIsPublic` = ?,`appNavigation` = ?,`topApps` = ?,`subscribed` = ?,`autoSubscribe` = ?,`adminIds` = ?,`permissions` = ?,`localType` = ? WHERE `id` = ? AND `localType` = ?"
        }
    /**
     * Both branches call bindPage, which switches on the same type, so the binding always matches
     * the SQL that createQuery returned for this instance.
     */
    override fun bind(statement: SqlStatement, value: Page) {
        when(type) {
            0 -> bindPage(statement, value)
            else -> bindPage(statement, value)
        }
    }
    /**
     * Placeholder positions follow the column order of the SQL string. Moving a column there means
     * renumbering every bind after it here, or values land in the wrong columns.
     */
    inline fun bindPage(statement: SqlStatement, value: Page) {
        when(type) {
            0 -> {
                // Delete form: position 1 is the id and position 2 is the name of localType, the
                // same key the update form binds at 28 and 29.
                var _tmpId: String? = value.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
                val _tmp: String? = value.localType.name
                if (_tmp == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmp)
                }
            }
            else -> {

                // Update form: positions 1 to 27 are the new values in SET order. A null field is
                // bound as SQL NULL rather than skipped, so it clears the stored value.
                var _tmpId: String? = value.id
                if (_tmpId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindString(1, _tmpId)
                }
                val _tmpSlug: String? = value.slug
                if (_tmpSlug == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpSlug)
                }
                val _tmpTypeName: String? = value.typeName
                if (_tmpTypeName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpTypeName)
                }
                val _tmpCreated: Long? = value.created
                if (_tmpCreated == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpCreated)
                }
                val _tmpDisplayNameInitials: String? = value.displayNameInitials
                if (_tmpDisplayNameInitials == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpDisplayNameInitials)
                }
                val _tmpDisplayName: String? = value.displayName
                if (_tmpDisplayName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpDisplayName)
                }
                val _tmpColor: String? = value.color
                if (_tmpColor == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpColor)
                }
                val _tmpModified: Long? = value.modified
                if (_tmpModified == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, _tmpModified)
                }
                val _tmpPublishDate: Long? = value.publishDate
                if (_tmpPublishDate == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, _tmpPublishDate)
                }
                val _tmpName: String? = value.name
                if (_tmpName == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmpName)
                }
                val _tmpDescription: String? = value.description
                if (_tmpDescription == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmpDescription)
                }
                val _tmpUsedLanguage: String? = value.usedLanguage
                if (_tmpUsedLanguage == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _tmpUsedLanguage)
                }
                val _tmpDefaultLanguage: String? = value.defaultLanguage
                if (_tmpDefaultLanguage == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindString(13, _tmpDefaultLanguage)
                }
                // The nullable published flag keeps three states: null stays NULL, true binds 1
                // and false binds 0.
                val _tmpPublished: Int? = value.published?.let { if (it) 1 else 0 }
                if (_tmpPublished == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, _tmpPublished.toLong())
                }
                // List and object fields go through pageDao's converters, and a null text from a
                // converter is stored as NULL.
                val _tmpCategories: String? = pageDao.converters.joinCategories(value.categories)
                if (_tmpCategories == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmpCategories)
                }
                // imageUrls has no null branch. A Page whose imageUrls is null throws
                // NullPointerException here, before the statement runs.
                statement.bindString(16, pageDao.converters.imageUrlsToJson(value.imageUrls!!))
                val _tmpVisibility: String? = value.visibility
                if (_tmpVisibility == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindString(17, _tmpVisibility)
                }
                val _tmpAutoSubscribeType: String? = value.autoSubscribeType
                if (_tmpAutoSubscribeType == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindString(18, _tmpAutoSubscribeType)
                }
                val _tmpUserSubscriptionsCount: Long? = value.userSubscriptionsCount
                if (_tmpUserSubscriptionsCount == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindLong(19, _tmpUserSubscriptionsCount)
                }
                // pageIsPublic, subscribed and autoSubscribe are non-null booleans, so each is
                // always bound as 1 or 0.
                val _tmp: Int = if (value.pageIsPublic) 1 else 0
                statement.bindLong(20, _tmp.toLong())
                val _tmpAppNavigation: String? = pageDao.converters.joinAppNavigations(value.appNavigation)
                if (_tmpAppNavigation == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindString(21, _tmpAppNavigation)
                }
                val _tmpTopApps: String? = pageDao.converters.joinAppResponses(value.topApps)
                if (_tmpTopApps == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindString(22, _tmpTopApps)
                }
                val _tmp_1: Int = if (value.subscribed) 1 else 0
                statement.bindLong(23, _tmp_1.toLong())
                val _tmp_2: Int = if (value.autoSubscribe) 1 else 0
                statement.bindLong(24, _tmp_2.toLong())
                val _tmpAdminIds: String? = pageDao.converters.joinStrings(value.adminIds)
                if (_tmpAdminIds == null) {
                    statement.bindNull(25)
                } else {
                    statement.bindString(25, _tmpAdminIds)
                }
                val _tmpPermissions: String? = pageDao.converters.permissionsToJson(value.permissions)
                if (_tmpPermissions == null) {
                    statement.bindNull(26)
                } else {
                    statement.bindString(26, _tmpPermissions)
                }
                val _tmp_3: String? = value.localType.name
                if (_tmp_3 == null) {
                    statement.bindNull(27)
                } else {
                    statement.bindString(27, _tmp_3)
                }
                // Positions 28 and 29 repeat id and localType from the same Page for the WHERE
                // clause. The update therefore only matches a row that already has this key and
                // cannot move a row to another key. For a Page with id p1 and localType T, only
                // the row (p1, T) changes, and a Page whose key isn't stored updates zero rows.
                var _tmpId_1: String? = value.id
                if (_tmpId_1 == null) {
                    statement.bindNull(28)
                } else {
                    statement.bindString(28, _tmpId_1)
                }
                val _tmp_4: String? = value.localType.name
                if (_tmp_4 == null) {
                    statement.bindNull(29)
                } else {
                    statement.bindString(29, _tmp_4)
                }
            }
        }

    }

}
