/*
 * Reads and writes rows of the contact table through a Room database, turning each cursor row into
 * a Contact with readContact. Reads come back in several forms: a plain value, a suspend result, a
 * LiveData, or a Flow that re-runs whenever the contact table changes. Writes use statements built
 * once in init and then borrowed with acquire and returned with release, each run in its own
 * transaction. upsertAll and the upsert overrides open an outer transaction, so their nested
 * inserts and updates commit or roll back together. Write and blocking lookup methods first check
 * their calling context, rejecting either the main thread or a suspending Room transaction
 * depending on the method.
 */
package app.persistence.dao

import adapter.EntityInsertionAdapter
import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import app.content.Contact
import app.core.JsonMapParser
import app.data.DatabaseSession
import app.db.migration.MessengerJsonCodec
import androidx.room.CoroutinesRoom
import timber.log.Timber
import androidx.sqlite.db.SimpleSQLiteQuery as SimpleSqlQuery
import androidx.sqlite.db.SupportSQLiteStatement as SqlStatement
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery as RoomSqlQuery

class ContactDao2(val database: RoomDatabase) : BaseDao<Contact>() {
    val converters: MessengerJsonCodec = MessengerJsonCodec()

    /**
     * Insert adapter created with this DAO and mode 19; insert and upsertAll depend on the ids
     * returned by its insertAndReturnId and insertAndReturnIdsList.
     */
    val insertionAdapter: EntityInsertionAdapter

    /**
     * Only the mode 1 instance is kept, and both update overloads go through it.
     */
    val updateAdapter: ContactDeleteUpdateStatement

    /**
     * updateImageId uses this for avatar ids: binding 1 is the image id and binding 2 the contact
     * id.
     */
    val deleteAllStatement: ContactUpdateQuery

    /**
     * updateImageId uses this for cover ids, with the same binding order as the avatar statement:
     * image id first, contact id second.
     */
    val deleteByIdStatement: ContactUpdateQuery

    /**
     * incrementInteractions uses this, binding the contact id as its only argument.
     */
    val clearStatement: ContactUpdateQuery

    /**
     * updateContactAvailability uses this: binding 1 is the active flag as 1 or 0, binding 2 the
     * contact id.
     */
    val setActiveStatement: ContactUpdateQuery

    /**
     * deleteById uses this delete by primary id; SharedSQLiteStatement compiles the SQL once and
     * reuses it between acquire and release.
     */
    val deleteContactStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String = "DELETE FROM contact WHERE id = ?"
    }

    /**
     * Each ContactUpdateQuery kind from 0 to 3 is tied to the field that one write method
     * acquires, so swapping the numbers would send those writes to different SQL.
     */
    init {
        this.insertionAdapter = EntityInsertionAdapter(this, database, 19)
        // The adapter in mode 0 is created but not kept.
        ContactDeleteUpdateStatement(this, database, 0)
        this.updateAdapter = ContactDeleteUpdateStatement(this, database, 1)
        this.deleteAllStatement = ContactUpdateQuery(database, 0)
        this.deleteByIdStatement = ContactUpdateQuery(database, 1)
        this.clearStatement = ContactUpdateQuery(database, 2)
        this.setActiveStatement = ContactUpdateQuery(database, 3)
    }

    /**
     * Builds the SQL by plain concatenation: searchString becomes the rest of the WHERE clause,
     * and language is placed directly before the lastName sort term. For example, searchString
     * "lastName LIKE 'M%'" and language "displayName ASC," give "... WHERE active = 1 AND lastName
     * LIKE 'M%' ORDER BY displayName ASC, lastName COLLATE NOCASE ASC, ...". A null argument is
     * concatenated as the text null.
     */
    fun uniqueActiveContacts(searchString: String?, language: String?): DatabaseSession {
        val _sql: String =
            "SELECT * FROM contact WHERE active = 1 AND " + searchString + " ORDER BY " + language + " lastName COLLATE NOCASE ASC, firstName COLLATE NOCASE ASC"
        // No bind arguments are attached because every value is already part of the SQL text.
        val _statement: SimpleSqlQuery = SimpleSqlQuery(_sql)
        // Nothing runs here; the query, this DAO and the contact table name are handed to
        // DatabaseSession.
        return DatabaseSession(this, _statement, 8, database, arrayOf("contact"))
    }

    /** How many contacts match [condition] (the SQL condition ContactSearchRepository builds). */
    fun getContactCount(condition: String): Int =
        database.query(SimpleSqlQuery("SELECT COUNT(*) FROM contact WHERE $condition")).use { if (it.moveToFirst()) it.getInt(0) else 0 }

    /** The contacts [query] selects, again whenever the contact table changes. */
    fun getContactsWithSearchTerm(query: SimpleSqlQuery): kotlinx.coroutines.flow.Flow<List<Contact>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("contact"), java.util.concurrent.Callable {
            // Each time the flow runs, rows are read with readContact until moveToNext returns
            // false, which ends generateSequence. use closes the cursor even if readContact
            // throws, for example on a row whose id is NULL.
            database.query(query).use { cursor -> generateSequence { if (cursor.moveToNext()) readContact(this, cursor) else null }.toList() }
        })

    /**
     * Finds an active contact by id or by slug, binding the same value to both placeholders. A
     * null contactId binds NULL twice, and because SQL equality with NULL is never true, no row
     * can match. CoroutinesRoom.execute suspends while the query runs, and the cancellation signal
     * lets coroutine cancellation abort the query.
     */
    suspend fun internalGetContact(contactId: String?): Contact? {
        val _statement: RoomSqlQuery =
            RoomSqlQuery.acquire("SELECT * FROM contact WHERE (id = ? OR slug= ?) AND active = 1", 2)
        if (contactId == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, contactId)
        }
        if (contactId == null) {
            _statement.bindNull(2)
        } else {
            _statement.bindString(2, contactId)
        }
        val _cancellationSignal: CancellationSignal = CancellationSignal()
        val _result: Contact? = CoroutinesRoom.execute(
            database,
            false,
            _cancellationSignal,
            UserQueryCallable(this, _statement, 1)
        )
        return _result
    }

    /**
     * Emits the contact with this id whenever the contact table is invalidated; unlike
     * internalGetContact, it does not filter on active. distinctUntilChanged drops emissions equal
     * to the previous one, and map turns a missing row into Contact.EMPTY, so observers always get
     * a non-null value.
     */
    fun observeContact(contactId: String): LiveData<Contact> {
        val _statement: RoomSqlQuery = RoomSqlQuery.acquire("SELECT * FROM contact WHERE id = ?", 1)
        if (contactId == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, contactId)
        }
        // The false argument means the query is not wrapped in a transaction when it re-runs.
        return database.invalidationTracker.createLiveData<Contact?>(
                    arrayOf<String>("contact"),
                    false,
                    UserQueryCallable(this, _statement, 2)
                ).distinctUntilChanged().map { contact -> (contact ?: Contact.EMPTY) as Contact }
    }

    /**
     * Sets the active flag of one contact. The inner finally ends the transaction, which rolls it
     * back if setTransactionSuccessful was not reached. The outer finally releases the statement
     * even when beginTransaction itself throws.
     */
    fun updateContactAvailability(contactId: String?, isActive: Boolean) {
        database.assertNotMainThread()
        val _stmt: SqlStatement = setActiveStatement.acquire()
        // true is stored as 1 and false as 0, matching the active = 1 filters in the read queries.
        _stmt.bindLong(1, if (isActive) 1.toLong() else 0.toLong())
        if (contactId == null) {
            _stmt.bindNull(2)
        } else {
            _stmt.bindString(2, contactId)
        }
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            setActiveStatement.release(_stmt)
        }
    }

    /** A new profile image id stored on the contact row of [id] (AvatarUploadJob; ContactUpdateQuery kind 0). */
    fun updateAvatarIdForChannelOrUser(avatarId: String, id: String?) = updateImageId(deleteAllStatement, avatarId, id)

    /** A new cover image id stored on the contact row of [id] (AvatarUploadJob; ContactUpdateQuery kind 1). */
    fun updateCoverIdForChannelOrUser(coverId: String, id: String?) = updateImageId(deleteByIdStatement, coverId, id)

    /**
     * Shared body of the avatar and cover writers; the caller chooses which ContactUpdateQuery
     * runs. It uses the same acquire, transaction and release nesting as
     * updateContactAvailability, so the statement is released on every path.
     */
    private fun updateImageId(statement: ContactUpdateQuery, imageId: String, id: String?) {
        database.assertNotMainThread()
        val _stmt: SqlStatement = statement.acquire()
        _stmt.bindString(1, imageId)
        if (id == null) _stmt.bindNull(2) else _stmt.bindString(2, id)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            statement.release(_stmt)
        }
    }

    // LikeViewHolder's name for the lookup.
    fun getContactById(contactId: String): Contact? = findContact(contactId)

    /**
     * Blocking lookup by exact id with no active filter. The callable runs directly on the calling
     * thread, so the assertion rejects calls made inside a suspending Room transaction.
     * getContactById delegates here.
     */
    fun findContact(contactId: String): Contact? {
        val _statement: RoomSqlQuery = RoomSqlQuery.acquire("SELECT * FROM contact WHERE id = ?", 1)
        _statement.bindString(1, contactId)
        database.assertNotSuspendingTransaction()
        return UserQueryCallable(this, _statement, 1).call()
    }

    /**
     * Live lookup by id or slug that, unlike observeContact, does not filter on active, does not
     * drop repeats and does not replace a missing row. Its LiveData is typed Contact?, so
     * observers must handle null.
     */
    fun observeContactBySlugOrId(slugOrId: String): LiveData<Contact?> {
        val _statement: RoomSqlQuery =
            RoomSqlQuery.acquire("SELECT * FROM contact WHERE id = ? OR slug = ?", 2)
        _statement.bindString(1, slugOrId)
        _statement.bindString(2, slugOrId)
        return database.invalidationTracker.createLiveData(
            arrayOf<String>("contact"),
            false,
            UserQueryCallable(this, _statement, 2)
        )
    }

    /** The stored contact whose id or slug is [slugOrId] (active or not; as observeContactBySlugOrId), or null. */
    suspend fun getContactBySlugOrId(slugOrId: String): Contact? {
        val _statement: RoomSqlQuery =
            RoomSqlQuery.acquire("SELECT * FROM contact WHERE id = ? OR slug = ?", 2)
        _statement.bindString(1, slugOrId)
        _statement.bindString(2, slugOrId)
        // A fresh CancellationSignal for each call lets cancelling the coroutine abort this one
        // query.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), UserQueryCallable(this, _statement, 1))
    }

    /**
     * Deletes the row whose primary id equals contactId; an id with no row deletes nothing and
     * raises no error.
     */
    fun deleteById(contactId: String) {
        database.assertNotSuspendingTransaction()
        val _stmt: SqlStatement = deleteContactStatement.acquire()
        _stmt.bindString(1, contactId)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            deleteContactStatement.release(_stmt)
        }
    }

    /**
     * Runs ContactUpdateQuery kind 2 for one contact id inside its own transaction; the column it
     * changes is set by that query's SQL.
     */
    fun incrementInteractions(contactId: String) {
        database.assertNotSuspendingTransaction()
        val _stmt: SqlStatement = clearStatement.acquire()
        _stmt.bindString(1, contactId)
        try {
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        } finally {
            clearStatement.release(_stmt)
        }
    }

    /**
     * Removes every contact whose id is not in contactIds. With three ids the SQL is DELETE FROM
     * contact WHERE id NOT IN (?,?,?), with the ids bound to 1, 2 and 3 in list order. A duplicate
     * id only repeats a value and changes nothing. A list longer than SQLite's host-parameter
     * limit makes compileStatement fail.
     */
    fun deleteAllExcept(contactIds: List<String>) {
        database.assertNotSuspendingTransaction()
        val _stringBuilder = StringBuilder("DELETE FROM contact WHERE id NOT IN (")
        val _inputSize = contactIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        val _sql = _stringBuilder.append(")").toString()
        // The statement is compiled on every call because its placeholder count depends on the
        // list size.
        val _stmt: SqlStatement = database.compileStatement(_sql)
        var _argIndex = 1
        for (_item in contactIds) {
            _stmt.bindString(_argIndex, _item)
            _argIndex++
        }
        database.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    // Inserts all items; those whose insert returned -1 are passed to update instead.
    // Returns the items that were inserted.
    fun upsertAll(items: ArrayList<Contact>): ArrayList<Contact> {
        // Outer transaction: insert and update below open nested transactions, so a failure in
        // either makes the final endTransaction roll back the new rows and the updates together.
        database.beginTransaction()
        val result: ArrayList<Contact>
        try {
            try {
                // One row id per item, in the same order as items; -1 marks an item the insert did
                // not store.
                val updateCountList: List<Long> = insert(items)
                val inserted: ArrayList<Contact> = ArrayList()
                val contactsToInsert: ArrayList<Contact> = ArrayList()
                val updateCountListIndex: Int = 0
                // For example, items a, b and c with ids 5, -1 and 7 put b in contactsToInsert,
                // which is the list passed to update, and return a and c.
                for (index in updateCountListIndex until updateCountList.size) {
                    val insertedCount: Long = updateCountList.get(index)
                    if (insertedCount == -1L) {
                        contactsToInsert.add(items.get(index))
                    } else {
                        inserted.add(items.get(index))
                    }
                }
                if (!contactsToInsert.isEmpty()) {
                    update(contactsToInsert)
                }
                result = inserted
            } catch (e: Exception) {
                // The exception is logged and rethrown, so setTransactionSuccessful is skipped and
                // the finally rolls everything back.
                Timber.e(e)
                throw e
            }
            // Reached only when the inner block finished without an exception.
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        // Only newly inserted contacts are returned; contacts that went through update are left
        // out.
        return result
    }

    /**
     * Updates one contact through the mode 1 updateAdapter inside a transaction;
     * assertNotMainThread rejects calls from the main thread.
     */
    public override fun update(obj: Contact) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            updateAdapter.handle(obj)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /**
     * List overload that upsertAll uses; handleMultiple applies the adapter to each object inside
     * one transaction.
     */
    public override fun update(objs: ArrayList<Contact>) {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            updateAdapter.handleMultiple(objs)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    public override fun insert(obj: Contact): Long {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            // The returned row id is what upsertAll's list variant compares with -1.
            val _result: Long = insertionAdapter.insertAndReturnId(obj)
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Ids come back in the same order as objs, which upsertAll relies on to pair each id with its
     * item.
     */
    public override fun insert(objs: List<Contact>): List<Long> {
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            val _result: List<Long> = insertionAdapter.insertAndReturnIdsList(objs)
            database.setTransactionSuccessful()
            return _result
        } finally {
            database.endTransaction()
        }
    }

    /**
     * Wraps BaseDao's upsert in a transaction so its steps commit together, and returns the same
     * object it was given. Unlike insert and update, it makes no main-thread assertion before
     * opening the transaction.
     */
    public override fun upsert(obj: Contact): Contact {
        database.beginTransaction()
        try {
            super.upsert(obj)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
        return obj
    }

    /**
     * List version with the same transaction wrapping and no return value; upsertAll is the
     * variant that reports which items were inserted.
     */
    public override fun upsert(objs: List<Contact>) {
        database.beginTransaction()
        try {
            super.upsert(objs)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    companion object {
        // A column missing from the cursor (index -1) yields the default value.
        fun readContact(dao: ContactDao2, cursorParam: Cursor): Contact {
            // Columns are found by name on every call, so a SELECT that lists columns in any order
            // still maps each value to the right field.
            val _cursorIndexOfColumnId: Int = getColumnIndex(cursorParam, "id")
            val _cursorIndexOfColumnUpdatedId: Int =
                getColumnIndex(cursorParam, "updatedId")
            val _cursorIndexOfColumnFirstName: Int =
                getColumnIndex(cursorParam, "firstName")
            val _cursorIndexOfColumnLastName: Int =
                getColumnIndex(cursorParam, "lastName")
            val _cursorIndexOfColumnDisplayName: Int =
                getColumnIndex(cursorParam, "displayName")
            val _cursorIndexOfColumnActive: Int = getColumnIndex(cursorParam, "active")
            val _cursorIndexOfColumnFollow: Int = getColumnIndex(cursorParam, "follow")
            val _cursorIndexOfColumnEmail: Int = getColumnIndex(cursorParam, "email")
            val _cursorIndexOfColumnStatus: Int = getColumnIndex(cursorParam, "status")
            val _cursorIndexOfColumnCompany: Int = getColumnIndex(cursorParam, "company")
            val _cursorIndexOfColumnJobTitle: Int = getColumnIndex(cursorParam, "jobTitle")
            val _cursorIndexOfColumnDepartment: Int =
                getColumnIndex(cursorParam, "department")
            val _cursorIndexOfColumnMobile: Int = getColumnIndex(cursorParam, "mobile")
            val _cursorIndexOfColumnPhone: Int = getColumnIndex(cursorParam, "phone")
            val _cursorIndexOfColumnLocation: Int =
                getColumnIndex(cursorParam, "location")
            val _cursorIndexOfColumnWebsite: Int = getColumnIndex(cursorParam, "website")
            val _cursorIndexOfColumnLanguages: Int =
                getColumnIndex(cursorParam, "languages")
            val _cursorIndexOfColumnHomeTown: Int =
                getColumnIndex(cursorParam, "homeTown")
            val _cursorIndexOfColumnSkype: Int = getColumnIndex(cursorParam, "skype")
            val _cursorIndexOfColumnXing: Int = getColumnIndex(cursorParam, "xing")
            val _cursorIndexOfColumnLinkedin: Int =
                getColumnIndex(cursorParam, "linkedin")
            val _cursorIndexOfColumnTwitter: Int = getColumnIndex(cursorParam, "twitter")
            val _cursorIndexOfColumnFacebook: Int =
                getColumnIndex(cursorParam, "facebook")
            val _cursorIndexOfColumnOffice: Int = getColumnIndex(cursorParam, "office")
            val _cursorIndexOfColumnEducation: Int =
                getColumnIndex(cursorParam, "education")
            val _cursorIndexOfColumnInterests: Int =
                getColumnIndex(cursorParam, "interests")
            val _cursorIndexOfColumnProjects: Int =
                getColumnIndex(cursorParam, "projects")
            val _cursorIndexOfColumnExpertise: Int =
                getColumnIndex(cursorParam, "expertise")
            val _cursorIndexOfColumnAbout: Int = getColumnIndex(cursorParam, "about")
            val _cursorIndexOfColumnDisplayNameInitials: Int =
                getColumnIndex(cursorParam, "displayNameInitials")
            val _cursorIndexOfColumnColor: Int = getColumnIndex(cursorParam, "color")
            val _cursorIndexOfColumnAvatar: Int = getColumnIndex(cursorParam, "avatar")
            val _cursorIndexOfColumnBirthday: Int =
                getColumnIndex(cursorParam, "birthday")
            val _cursorIndexOfColumnExternalWorkspaceMember: Int =
                getColumnIndex(cursorParam, "externalWorkspaceMember")
            val _cursorIndexOfColumnSlug: Int = getColumnIndex(cursorParam, "slug")
            val _cursorIndexOfColumnInteractions: Int =
                getColumnIndex(cursorParam, "interactions")
            val _cursorIndexOfColumnCustomProperties: Int =
                getColumnIndex(cursorParam, "customProperties")
            val _cursorIndexOfColumnCover: Int = getColumnIndex(cursorParam, "cover")
            val _cursorIndexOfColumnRoom: Int = getColumnIndex(cursorParam, "room")
            // The pronouns field is read from a column whose name differs from the field's name.
            val _cursorIndexOfColumnPronouns: Int =
                getColumnIndex(cursorParam, "haiiloPronouns")
            val _cursorIndexOfColumnHasMessagingPermission: Int =
                getColumnIndex(cursorParam, "hasMessagingPermission")
            val _result: Contact
            val _tmpId: String?
            if (_cursorIndexOfColumnId == -1 || cursorParam.isNull(_cursorIndexOfColumnId)) {
                _tmpId = null
            } else {
                _tmpId = cursorParam.getString(_cursorIndexOfColumnId)
            }
            val _tmpUpdatedId: Long
            // Numeric and Boolean columns only check whether the column is absent, which gives 0
            // or false; a column that is present is read without an isNull check.
            if (_cursorIndexOfColumnUpdatedId == -1) {
                _tmpUpdatedId = 0.toLong()
            } else {
                _tmpUpdatedId = cursorParam.getLong(_cursorIndexOfColumnUpdatedId)
            }
            val _tmpFirstName: String?
            if (_cursorIndexOfColumnFirstName == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnFirstName
                )
            ) {
                _tmpFirstName = null
            } else {
                _tmpFirstName = cursorParam.getString(_cursorIndexOfColumnFirstName)
            }
            val _tmpLastName: String?
            if (_cursorIndexOfColumnLastName == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnLastName
                )
            ) {
                _tmpLastName = null
            } else {
                _tmpLastName = cursorParam.getString(_cursorIndexOfColumnLastName)
            }
            val _tmpDisplayName: String?
            if (_cursorIndexOfColumnDisplayName == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnDisplayName
                )
            ) {
                _tmpDisplayName = null
            } else {
                _tmpDisplayName = cursorParam.getString(_cursorIndexOfColumnDisplayName)
            }
            val _tmpActive: Boolean
            if (_cursorIndexOfColumnActive == -1) {
                _tmpActive = false
            } else {
                // Any non-zero integer counts as true, so a stored 2 reads as active.
                _tmpActive = cursorParam.getInt(_cursorIndexOfColumnActive) != 0
            }
            val _tmpFollow: Boolean
            if (_cursorIndexOfColumnFollow == -1) {
                _tmpFollow = false
            } else {
                _tmpFollow = cursorParam.getInt(_cursorIndexOfColumnFollow) != 0
            }
            val _tmpEmail: String?
            if (_cursorIndexOfColumnEmail == -1 || cursorParam.isNull(_cursorIndexOfColumnEmail)) {
                _tmpEmail = null
            } else {
                _tmpEmail = cursorParam.getString(_cursorIndexOfColumnEmail)
            }
            val _tmpStatus: String?
            if (_cursorIndexOfColumnStatus == -1 || cursorParam.isNull(_cursorIndexOfColumnStatus)) {
                _tmpStatus = null
            } else {
                _tmpStatus = cursorParam.getString(_cursorIndexOfColumnStatus)
            }
            val _tmpCompany: String?
            if (_cursorIndexOfColumnCompany == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnCompany
                )
            ) {
                _tmpCompany = null
            } else {
                _tmpCompany = cursorParam.getString(_cursorIndexOfColumnCompany)
            }
            val _tmpJobTitle: String?
            if (_cursorIndexOfColumnJobTitle == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnJobTitle
                )
            ) {
                _tmpJobTitle = null
            } else {
                _tmpJobTitle = cursorParam.getString(_cursorIndexOfColumnJobTitle)
            }
            val _tmpDepartment: String?
            if (_cursorIndexOfColumnDepartment == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnDepartment
                )
            ) {
                _tmpDepartment = null
            } else {
                _tmpDepartment = cursorParam.getString(_cursorIndexOfColumnDepartment)
            }
            val _tmpMobile: String?
            if (_cursorIndexOfColumnMobile == -1 || cursorParam.isNull(_cursorIndexOfColumnMobile)) {
                _tmpMobile = null
            } else {
                _tmpMobile = cursorParam.getString(_cursorIndexOfColumnMobile)
            }
            val _tmpPhone: String?
            if (_cursorIndexOfColumnPhone == -1 || cursorParam.isNull(_cursorIndexOfColumnPhone)) {
                _tmpPhone = null
            } else {
                _tmpPhone = cursorParam.getString(_cursorIndexOfColumnPhone)
            }
            val _tmpLocation: String?
            if (_cursorIndexOfColumnLocation == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnLocation
                )
            ) {
                _tmpLocation = null
            } else {
                _tmpLocation = cursorParam.getString(_cursorIndexOfColumnLocation)
            }
            val _tmpWebsite: String?
            if (_cursorIndexOfColumnWebsite == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnWebsite
                )
            ) {
                _tmpWebsite = null
            } else {
                _tmpWebsite = cursorParam.getString(_cursorIndexOfColumnWebsite)
            }
            val _tmpLanguages: String?
            if (_cursorIndexOfColumnLanguages == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnLanguages
                )
            ) {
                _tmpLanguages = null
            } else {
                _tmpLanguages = cursorParam.getString(_cursorIndexOfColumnLanguages)
            }
            val _tmpHomeTown: String?
            if (_cursorIndexOfColumnHomeTown == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnHomeTown
                )
            ) {
                _tmpHomeTown = null
            } else {
                _tmpHomeTown = cursorParam.getString(_cursorIndexOfColumnHomeTown)
            }
            val _tmpSkype: String?
            if (_cursorIndexOfColumnSkype == -1 || cursorParam.isNull(_cursorIndexOfColumnSkype)) {
                _tmpSkype = null
            } else {
                _tmpSkype = cursorParam.getString(_cursorIndexOfColumnSkype)
            }
            val _tmpXing: String?
            if (_cursorIndexOfColumnXing == -1 || cursorParam.isNull(_cursorIndexOfColumnXing)) {
                _tmpXing = null
            } else {
                _tmpXing = cursorParam.getString(_cursorIndexOfColumnXing)
            }
            val _tmpLinkedin: String?
            if (_cursorIndexOfColumnLinkedin == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnLinkedin
                )
            ) {
                _tmpLinkedin = null
            } else {
                _tmpLinkedin = cursorParam.getString(_cursorIndexOfColumnLinkedin)
            }
            val _tmpTwitter: String?
            if (_cursorIndexOfColumnTwitter == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnTwitter
                )
            ) {
                _tmpTwitter = null
            } else {
                _tmpTwitter = cursorParam.getString(_cursorIndexOfColumnTwitter)
            }
            val _tmpFacebook: String?
            if (_cursorIndexOfColumnFacebook == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnFacebook
                )
            ) {
                _tmpFacebook = null
            } else {
                _tmpFacebook = cursorParam.getString(_cursorIndexOfColumnFacebook)
            }
            val _tmpOffice: String?
            if (_cursorIndexOfColumnOffice == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnOffice
                )
            ) {
                _tmpOffice = null
            } else {
                _tmpOffice = cursorParam.getString(_cursorIndexOfColumnOffice)
            }
            val _tmpEducation: String?
            if (_cursorIndexOfColumnEducation == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnEducation
                )
            ) {
                _tmpEducation = null
            } else {
                _tmpEducation = cursorParam.getString(_cursorIndexOfColumnEducation)
            }
            val _tmpInterests: String?
            if (_cursorIndexOfColumnInterests == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnInterests
                )
            ) {
                _tmpInterests = null
            } else {
                _tmpInterests = cursorParam.getString(_cursorIndexOfColumnInterests)
            }
            val _tmpProjects: String?
            if (_cursorIndexOfColumnProjects == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnProjects
                )
            ) {
                _tmpProjects = null
            } else {
                _tmpProjects = cursorParam.getString(_cursorIndexOfColumnProjects)
            }
            val _tmpExpertise: String?
            if (_cursorIndexOfColumnExpertise == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnExpertise
                )
            ) {
                _tmpExpertise = null
            } else {
                _tmpExpertise = cursorParam.getString(_cursorIndexOfColumnExpertise)
            }
            val _tmpAbout: String?
            if (_cursorIndexOfColumnAbout == -1 || cursorParam.isNull(_cursorIndexOfColumnAbout)) {
                _tmpAbout = null
            } else {
                _tmpAbout = cursorParam.getString(_cursorIndexOfColumnAbout)
            }
            val _tmpDisplayNameInitials: String?
            if (_cursorIndexOfColumnDisplayNameInitials == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnDisplayNameInitials
                )
            ) {
                _tmpDisplayNameInitials = null
            } else {
                _tmpDisplayNameInitials =
                    cursorParam.getString(_cursorIndexOfColumnDisplayNameInitials)
            }
            val _tmpColor: String?
            if (_cursorIndexOfColumnColor == -1 || cursorParam.isNull(_cursorIndexOfColumnColor)) {
                _tmpColor = null
            } else {
                _tmpColor = cursorParam.getString(_cursorIndexOfColumnColor)
            }
            val _tmpAvatar: String?
            if (_cursorIndexOfColumnAvatar == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnAvatar
                )
            ) {
                _tmpAvatar = null
            } else {
                _tmpAvatar = cursorParam.getString(_cursorIndexOfColumnAvatar)
            }
            val _tmpBirthday: String?
            if (_cursorIndexOfColumnBirthday == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnBirthday
                )
            ) {
                _tmpBirthday = null
            } else {
                _tmpBirthday = cursorParam.getString(_cursorIndexOfColumnBirthday)
            }
            val _tmpExternalWorkspaceMember: Boolean
            if (_cursorIndexOfColumnExternalWorkspaceMember == -1) {
                _tmpExternalWorkspaceMember = false
            } else {
                _tmpExternalWorkspaceMember =
                    cursorParam.getInt(_cursorIndexOfColumnExternalWorkspaceMember) != 0
            }
            val _tmpSlug: String?
            if (_cursorIndexOfColumnSlug == -1 || cursorParam.isNull(_cursorIndexOfColumnSlug)) {
                _tmpSlug = null
            } else {
                _tmpSlug = cursorParam.getString(_cursorIndexOfColumnSlug)
            }
            val _tmpInteractions: Long
            if (_cursorIndexOfColumnInteractions == -1) {
                _tmpInteractions = 0.toLong()
            } else {
                _tmpInteractions = cursorParam.getLong(_cursorIndexOfColumnInteractions)
            }
            // An absent customProperties column gives null without parsing; a present column,
            // including one holding NULL, goes through JsonMapParser.parseMap.
            val _tmpCustomProperties = if (_cursorIndexOfColumnCustomProperties == -1) {
                null
            } else {
                val _tmp: String?
                if (cursorParam.isNull(_cursorIndexOfColumnCustomProperties)) {
                    _tmp = null
                } else {
                    _tmp = cursorParam.getString(_cursorIndexOfColumnCustomProperties)
                }
                JsonMapParser.parseMap(_tmp)
            }
            val _tmpCover: String?
            if (_cursorIndexOfColumnCover == -1 || cursorParam.isNull(_cursorIndexOfColumnCover)) {
                _tmpCover = null
            } else {
                _tmpCover = cursorParam.getString(_cursorIndexOfColumnCover)
            }
            val _tmpRoom: String?
            if (_cursorIndexOfColumnRoom == -1 || cursorParam.isNull(_cursorIndexOfColumnRoom)) {
                _tmpRoom = null
            } else {
                _tmpRoom = cursorParam.getString(_cursorIndexOfColumnRoom)
            }
            val _tmpPronouns: String?
            if (_cursorIndexOfColumnPronouns == -1 || cursorParam.isNull(
                    _cursorIndexOfColumnPronouns
                )
            ) {
                _tmpPronouns = null
            } else {
                _tmpPronouns = cursorParam.getString(_cursorIndexOfColumnPronouns)
            }
            val _tmpHasMessagingPermission: Boolean
            if (_cursorIndexOfColumnHasMessagingPermission == -1) {
                _tmpHasMessagingPermission = false
            } else {
                _tmpHasMessagingPermission =
                    cursorParam.getInt(_cursorIndexOfColumnHasMessagingPermission) != 0
            }
            // id, displayName and displayNameInitials are asserted non-null with !!, so a row or
            // projection lacking any of them throws NullPointerException. For example, SELECT id,
            // firstName FROM contact would throw because displayName is absent.
            _result = Contact(
                _tmpId!!, _tmpUpdatedId, _tmpFirstName, _tmpLastName, _tmpDisplayName!!, _tmpActive,
                _tmpFollow, _tmpEmail, _tmpStatus, _tmpCompany, _tmpJobTitle, _tmpDepartment,
                _tmpMobile, _tmpPhone, _tmpLocation, _tmpWebsite, _tmpLanguages, _tmpHomeTown,
                _tmpSkype, _tmpXing, _tmpLinkedin, _tmpTwitter, _tmpFacebook, _tmpOffice, _tmpEducation,
                _tmpInterests, _tmpProjects, _tmpExpertise, _tmpAbout, _tmpDisplayNameInitials!!,
                _tmpColor, _tmpAvatar, _tmpBirthday, _tmpExternalWorkspaceMember, _tmpSlug,
                _tmpInteractions, _tmpCustomProperties, _tmpCover, _tmpRoom, _tmpPronouns,
                _tmpHasMessagingPermission
            )
            return _result
        }
    }
}
