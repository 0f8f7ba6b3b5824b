/*
 * Adds session, from and to columns to analytics_data, each NOT NULL with a default so SQLite can
 * fill rows that already exist.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Add session columns on analytics table
 */
class AddAnalyticsSessionColumnsMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // from and to are SQL keywords, hence the backticks; older rows get an empty session and 0
        // in both.
        db.execSQL("ALTER TABLE analytics_data ADD COLUMN `session` TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE analytics_data ADD COLUMN `from` INTEGER NOT NULL DEFAULT 0")
        db.execSQL("ALTER TABLE analytics_data ADD COLUMN `to` INTEGER NOT NULL DEFAULT 0")
    }
}
