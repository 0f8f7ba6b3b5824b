/*
 * A read-only map from names to attachment records, iterated as name-value pairs, with one shared
 * empty instance.
 */
package app.ui.state2

/**
 * An unmodifiable collection of parameters.
 */
data class Parameters(
    private val entries: Map<String, AttachmentDao>,
) : Iterable<Pair<String, AttachmentDao?>> {

    /**
     * Each call builds a fresh list of pairs in the map's own iteration order.
     */
    override fun iterator() = entries.map { it.key to it.value }.iterator()

    companion object {
        val EMPTY = Parameters(mapOf())
    }
}
