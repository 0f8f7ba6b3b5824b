/*
 * Adds a nullable TEXT column for pronouns to contact; contacts stored before this step read NULL
 * there.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Store colleague pronouns
 */
class AddContactPronounsMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE contact ADD COLUMN `haiiloPronouns` TEXT")
    }
}
