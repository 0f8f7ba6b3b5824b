/*
 * An integer-keyed map of optional attachment records, with one shared empty instance.
 */
package app.ui.state2

/**
 * A mapping of tags.
 */
data class Tags(val tags: Map<Int, AttachmentDao?>) {

    companion object {
        val EMPTY =
            Tags(
                tags = mapOf(),
            )
    }
}
