/*
 * Small static helpers that join strings, append to a caller's StringBuilder, feed a Compose
 * Composer, run SQL on a SupportSQLiteDatabase and reject non-null values. The methods share no
 * state, and @JvmStatic lets Java call each one as a static method.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.sqlite.db.SupportSQLiteDatabase

object CommonHelpers {

    @JvmStatic
    fun concatStrings(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    @JvmStatic
    fun appendIntString(builder: StringBuilder, value: Int, suffix: String): String {
        // This changes the caller's builder, so the result includes its earlier text: a builder
        // holding "x" with 5 and "px" returns "x5px".
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    @JvmStatic
    fun <T> registerAndConfigure(value: Int, composer: Composer, key: Int, block: T.(Int) -> Unit) {
        // Order matters: value is remembered before the node is updated with key and block.
        composer.updateRememberedValue(value)
        composer.apply(key, block)
    }

    @JvmStatic
    fun writeFourStrings(db: SupportSQLiteDatabase, first: String, second: String, third: String, fourth: String) {
        // The statements run in argument order; if one throws, the later ones are not run.
        db.execSQL(first)
        db.execSQL(second)
        db.execSQL(third)
        db.execSQL(fourth)
    }

    @JvmStatic
    fun assertNull(value: Any?) {
        // A null value returns normally; any non-null value throws.
        if (value != null) throw ClassCastException()
    }
}
