/*
 * Adds interactions to contact as a NOT NULL INTEGER; the default of 0 is what SQLite writes into
 * every contact row that already exists.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Persists contact interactions
 */
class AddContactInteractionsMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE contact ADD COLUMN interactions INTEGER NOT NULL DEFAULT 0")
    }
}
