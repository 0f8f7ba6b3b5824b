package app.icons

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.io.model.AttachmentType

/**
 * The icon of an attachment type: one placeholder per type the first commit's type switch
 * (app.attachment2.AttachmentTypeMapping) lists, one neutral placeholder for every other type.
 */
object IconUtils {

    /** [variant]: false, or the folder flag (DocumentFilesAdapter); the first commit has no folder variant. */
    @JvmStatic
    fun resourceFor(type: AttachmentType?, variant: Boolean): Int = when (type) {
        AttachmentType.WORD -> R.drawable.ic_attachment_type_word
        AttachmentType.POWERPOINT -> R.drawable.ic_attachment_type_powerpoint
        AttachmentType.EXCEL -> R.drawable.ic_attachment_type_excel
        AttachmentType.PDF -> R.drawable.ic_attachment_type_pdf
        AttachmentType.IMAGE -> R.drawable.ic_attachment_type_image
        AttachmentType.VIDEO -> R.drawable.ic_attachment_type_video
        AttachmentType.FILE -> R.drawable.ic_attachment_type_file
        AttachmentType.KEY_NOTE -> R.drawable.ic_attachment_type_key_note
        AttachmentType.NUMBERS -> R.drawable.ic_attachment_type_numbers
        AttachmentType.PAGES -> R.drawable.ic_attachment_type_pages
        AttachmentType.RAR -> R.drawable.ic_attachment_type_rar
        AttachmentType.ZIP -> R.drawable.ic_attachment_type_zip
        AttachmentType.SKETCH -> R.drawable.ic_attachment_type_sketch
        AttachmentType.TEXT -> R.drawable.ic_attachment_type_text
        AttachmentType.UNKNOWN -> R.drawable.ic_attachment_type_unknown
        else -> R.drawable.ic_attachment_type_neutral
    }
}
