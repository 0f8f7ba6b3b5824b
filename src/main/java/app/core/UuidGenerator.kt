/*
 * Each generate call returns a new random UUID as a string.
 */
package app.core

import java.util.UUID

class UuidGenerator : TrackingMarker {
    override fun generate(): String {
        return UUID.randomUUID().toString()
    }
}
