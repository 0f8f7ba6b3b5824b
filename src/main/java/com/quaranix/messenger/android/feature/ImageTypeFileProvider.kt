/*
 * A FileProvider that corrects the MIME type it reports. When the type from the file extension is
 * the generic binary one, it reads the file's header with Glide's parser and maps GIF, JPEG, PNG
 * and WebP to their proper types. Any other header, a null descriptor or a read failure keeps the
 * original type.
 */
package com.quaranix.messenger.android.feature

import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.bumptech.glide.load.ImageHeaderParser
import java.io.FileInputStream
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser as DefaultHeaderParser
import androidx.core.content.FileProvider

class ImageTypeFileProvider : FileProvider() {

    /**
     * One parser per provider instance, reused by every getType call.
     */
    private val headerParser = DefaultHeaderParser()

    override fun getType(uri: Uri): String? {
        // FileProvider answers "application/octet-stream" when the extension has no known type.
        val type = super.getType(uri)

        // A generic binary type is refined by reading the image header.
        return if (TextUtils.equals(type, "application/octet-stream")) {
            try {
                // The file is opened read-only. Both `use` blocks close the descriptor and the
                // stream even if parsing throws.
                openFile(uri, "r")?.use { parcelFileDescriptor ->
                    FileInputStream(parcelFileDescriptor.fileDescriptor).use { inputStream ->
                        when (headerParser.getType(inputStream)) {
                            ImageHeaderParser.ImageType.GIF -> {
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif")
                            }
                            ImageHeaderParser.ImageType.JPEG -> {
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpg")
                            }
                            // The alpha and non-alpha variants of PNG, and likewise of WebP, give
                            // the same type.
                            ImageHeaderParser.ImageType.PNG_A -> {
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")
                            }
                            ImageHeaderParser.ImageType.PNG -> {
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")
                            }
                            ImageHeaderParser.ImageType.WEBP_A -> {
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension("webp")
                            }
                            ImageHeaderParser.ImageType.WEBP -> {
                                MimeTypeMap.getSingleton().getMimeTypeFromExtension("webp")
                            }
                            else -> {
                                // An unknown header keeps octet-stream.
                                type
                            }
                        }
                    }
                } ?: type
            } catch (e: Exception) {
                // The error is only logged, so the caller still receives a type.
                e.printStackTrace()
                return type
            }
        } else {
            type
        }
    }
}
