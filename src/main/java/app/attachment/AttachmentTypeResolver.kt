/*
 * Maps an attachment to an AttachmentType from either the file name's extension or its MIME type.
 * The two methods are independent and can disagree: a zip is ZIP by extension but FILE by MIME
 * type, and an m4a is AUDIO by extension but may be VOICE_MESSAGE by MIME type. The MIME lists and
 * the m4a pattern are checked by fromMimeType in a fixed order.
 */
package app.attachment

import util.isImageMimeType
import com.quaranix.messenger.android.io.model.AttachmentType
import java.util.Locale

internal object AttachmentTypeResolver {

    val EXCEL_MIME_TYPES = listOf(
        "application/vnd.ms-excel", "application/vnd.ms-excel.addin.macroEnabled.12",
        "application/vnd.ms-excel.sheet.binary.macroEnabled.12", "application/vnd.ms-excel.sheet.macroEnabled.12",
        "application/vnd.ms-excel.template.macroEnabled.12", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.template"
    )

    val POWERPOINT_MIME_TYPES = listOf(
        "application/vnd.ms-powerpoint", "application/vnd.ms-powerpoint.addin.macroEnabled.12",
        "application/vnd.ms-powerpoint.presentation.macroEnabled.12", "application/vnd.ms-powerpoint.slideshow.macroEnabled.12",
        "application/vnd.ms-powerpoint.template.macroEnabled.12", "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "application/vnd.openxmlformats-officedocument.presentationml.slideshow", "application/vnd.openxmlformats-officedocument.presentationml.template"
    )

    val WORD_MIME_TYPES = listOf(
        "application/msword", "application/vnd.ms-word.document.macroEnabled.12",
        "application/vnd.ms-word.template.macroEnabled.12", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.template"
    )

    val ZIP_MIME_TYPES = listOf("application/zip")

    val PDF_MIME_TYPES = listOf("application/pdf")

    /**
     * Used with matches, so the whole MIME type must fit: it must start with "audio/" and end in
     * "m4a", as "audio/x-m4a" does.
     */
    val M4A_PATTERN = "audio/.*m4a".toRegex()

    fun fromExtension(fileName: String?): AttachmentType {

        // Only the text after the last dot counts, lowercased with the device locale, so
        // "Report.Final.PDF" gives "pdf" and PDF; a name without a dot yields "" and a null name
        // yields null, and both end in UNKNOWN.
        return when(fileName?.substringAfterLast('.', "")?.lowercase(Locale.getDefault())) {
            "doc", "docx" -> AttachmentType.WORD
            "ppt", "pptx" -> AttachmentType.POWERPOINT
            "xls", "xlsx" -> AttachmentType.EXCEL
            "zip" -> AttachmentType.ZIP
            "pdf" -> AttachmentType.PDF
            "numbers" -> AttachmentType.NUMBERS
            "key" -> AttachmentType.KEY_NOTE
            "sketch" -> AttachmentType.SKETCH
            "pages" -> AttachmentType.PAGES
            "folder" -> AttachmentType.FOLDER
            "rar" -> AttachmentType.RAR
            "txt" -> AttachmentType.TEXT
            "bmp", "gif", "jpeg", "jpg", "png", "webp" -> AttachmentType.IMAGE
            "avi", "flv", "mkv", "wmv", "mp4", "mov" -> AttachmentType.VIDEO
            "m4a", "mp3" -> AttachmentType.AUDIO
            else -> AttachmentType.UNKNOWN
        }
    }

    /**
     * Branches are tried top to bottom and the first hit wins, so exact list matches beat the
     * prefix checks below; a null or unmatched type falls through to FILE.
     */
    fun fromMimeType(mimeType: String?): AttachmentType {
        return when {
            EXCEL_MIME_TYPES.contains(mimeType) -> AttachmentType.EXCEL
            POWERPOINT_MIME_TYPES.contains(mimeType) -> AttachmentType.POWERPOINT
            WORD_MIME_TYPES.contains(mimeType) -> AttachmentType.WORD
            PDF_MIME_TYPES.contains(mimeType) -> AttachmentType.PDF
            ZIP_MIME_TYPES.contains(mimeType) -> AttachmentType.FILE

            // Checked before the generic audio prefix, so "audio/x-m4a" becomes VOICE_MESSAGE
            // while "audio/mpeg" reaches the next branch and becomes AUDIO.
            mimeType?.matches(M4A_PATTERN) == true -> AttachmentType.VOICE_MESSAGE
            mimeType?.startsWith("audio") == true -> AttachmentType.AUDIO
            mimeType != null && isImageMimeType(mimeType) -> AttachmentType.IMAGE
            mimeType?.startsWith("video") == true -> AttachmentType.VIDEO
            mimeType?.startsWith("plain") == true -> AttachmentType.PLAIN

            else -> AttachmentType.FILE
        }
    }
}
