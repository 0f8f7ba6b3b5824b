package chat

import app.attachment.AttachmentTypeResolver
import com.quaranix.messenger.android.io.model.AttachmentType
import com.quaranix.messenger.android.io.persistence.data.Attachment
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a chat attachment is classified by its MIME type, and what the photo viewer gets from it. */
class AttachmentTypeTest {

    @Test
    fun mimeTypeDecidesTheKindOfAttachment() {
        assertEquals(AttachmentType.VOICE_MESSAGE, AttachmentTypeResolver.fromMimeType("audio/x-m4a"))
        assertEquals(AttachmentType.AUDIO, AttachmentTypeResolver.fromMimeType("audio/mpeg"))
        assertEquals(AttachmentType.IMAGE, AttachmentTypeResolver.fromMimeType("image/png"))
        assertEquals(AttachmentType.FILE, AttachmentTypeResolver.fromMimeType("application/zip"))
        assertEquals(AttachmentType.FILE, AttachmentTypeResolver.fromMimeType(null))
    }

    @Test
    fun imageSourceCarriesTheAttachmentsFile() {
        val attachment = Attachment(
            id = "a1", channelId = "c1", originalMimeType = "image/jpeg", modified = 5L,
            downloadUrl = "https://host/files/a1", localUri = "file:///cache/a1.jpg", width = 640, height = 480
        )
        val source = attachment.toImageSource()
        assertEquals("image/jpeg", source.originalMimeType)
        assertEquals("file:///cache/a1.jpg", source.localUri)
        assertEquals("https://host/files/a1", source.downloadUrl)
        assertEquals("5", source.modified)
        assertEquals(640, source.width)
    }
}
