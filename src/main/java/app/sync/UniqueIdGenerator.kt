package app.sync

import java.security.SecureRandom
import app.core.TrackingMarker
import app.db.migration.SharedPrefsStorage

/**
 * Holds preference storage, a session id source and one SecureRandom that the module can reach.
 */
class UniqueIdGenerator(val sharedPrefsStorage: SharedPrefsStorage, val sessionIdGenerator: TrackingMarker) {

    internal val random = SecureRandom()

}
