package app.views

import app.attachment.AttachmentTypeResolver
import com.quaranix.messenger.android.io.model.AttachmentType

/** A preview format the app shows as an image: one of the image file types AttachmentTypeResolver knows. */
fun String.isSupportedFormat(): Boolean = AttachmentTypeResolver.fromExtension(".$this") == AttachmentType.IMAGE
