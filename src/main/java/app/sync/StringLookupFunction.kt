/*
 * Passes a MIME type to the owner's fileUploader lookup and returns its result.
 */
package app.sync

class StringLookupFunction(
    private val owner: AttachmentUploadManager,
    private val kind: Int
) : (String) -> Any? {
    /**
     * Both branches make the same call.
     */
    override fun invoke(mimeType: String): Any? = when (kind) {
        0 -> owner.fileUploader.lookup(mimeType)
        else -> owner.fileUploader.lookup(mimeType)
    }
}
