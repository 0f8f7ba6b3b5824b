/*
 * Creates custom_translations, mapping a text id to one NOT NULL customTranslation; the primary
 * key allows one translation per id, and IF NOT EXISTS skips an existing table.
 */
package app.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Used to store custom translations
 */
class CreateCustomTranslationsMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_translations` (`id` TEXT NOT NULL, `customTranslation` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }
}
