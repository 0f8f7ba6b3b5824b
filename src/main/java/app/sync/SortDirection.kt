package app.sync

/**
 * Order of a sync page: sent as the request's _orderBy value and read back from it (orderOf).
 * ASC pages forward (newer updates), DESC backward (older); UNORDERED when no order was sent.
 */
enum class SortDirection(val value: String?) {
    ASC("updatedId,ASC"),
    DESC("updatedId,DESC"),
    UNORDERED(null);

    companion object {
        /** The direction named after the last comma of an _orderBy value ("lastActivity,DESC"). */
        @JvmStatic
        fun fromValue(orderBy: String): SortDirection {
            val direction = orderBy.substringAfterLast(',').trim()
            return entries.firstOrNull { it.name.equals(direction, ignoreCase = true) } ?: UNORDERED
        }
    }
}
