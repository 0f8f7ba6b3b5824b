/*
 * Carries a file to share and its MIME type, as an ImageResult that the share loader posts.
 */
package app.image

import java.io.File

class ShareRequest(
    val image: File,
    val type: String
) : ImageResult() {
    /**
     * Value equality on the file and the type, so two requests for the same path and type compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareRequest) return false

        if (image != other.image) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines the same two fields with the usual multiplier of 31, matching equals.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "Share(image=$image, type=$type)"
    }
}
