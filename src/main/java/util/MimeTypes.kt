package util

/**
 * True for image MIME types ("image/png", "image/gif", ...): attachments and uploads shown as
 * images rather than as files.
 */
fun isImageMimeType(mimeType: String): Boolean = mimeType.startsWith("image/")

/** True for the GIF MIME type; a null type is no GIF. */
fun String?.isGif(): Boolean = this == "image/gif"
