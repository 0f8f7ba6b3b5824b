package app.content

/**
 * The permissions of one timeline item as stored in the permissions table (keyed by the item id;
 * columns in this order). Made from the item's PermissionsResponse by TimelineItem.toPermissionSet.
 */
data class Permissions(
    val id: String?,
    val edit: Boolean,
    val like: Boolean,
    val share: Boolean,
    val comment: Boolean,
    val delete: Boolean?,
    val actAsSender: Boolean?,
    val accessOriginalAuthor: Boolean?,
    val sticky: Boolean?
)
