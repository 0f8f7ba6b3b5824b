package app.sync

/**
 * A synced item that carries the server's update counter, by which sync pages and keeps the newest copy.
 */
interface Identifiable {
    val updatedId: Long
}
