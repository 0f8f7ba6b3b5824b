/*
 * Adds a nullable context TEXT column to analytics_data at the version step given to the
 * constructor; existing rows read NULL there.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Add context column on analytics table
 */
class AddAnalyticsContextMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE analytics_data ADD COLUMN  `context` TEXT")
    }
}
