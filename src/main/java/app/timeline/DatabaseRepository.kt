package app.timeline

import com.quaranix.messenger.android.io.persistence.CoyoDatabase

/**
 * Base class only; it keeps the database for subclasses and adds no behavior.
 */
abstract class DatabaseRepository(
    val database: CoyoDatabase
)
