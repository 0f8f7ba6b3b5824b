package app.feed

/**
 * Which profile image an upload replaces; the lower-case name is the path segment of the delete
 * call (deleteAvatarOrCover).
 */
enum class ImageType {
    AVATAR,
    COVER
}
