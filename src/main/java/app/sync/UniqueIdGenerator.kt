package app.sync

import java.security.SecureRandom
import app.core.TrackingMarker
import app.db.migration.SharedPrefsStorage

class UniqueIdGenerator(private val sharedPrefsStorage: SharedPrefsStorage, private val uniqueable: TrackingMarker) {

    /**
     * SecureRandom gives unpredictable ids.
     */
    internal val random = SecureRandom()

}
