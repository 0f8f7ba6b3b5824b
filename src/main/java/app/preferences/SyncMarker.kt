package app.preferences

/** The range of updated ids synced so far (stored under a min and a max preference key). */
data class SyncMarker(val min: Long, val max: Long)
