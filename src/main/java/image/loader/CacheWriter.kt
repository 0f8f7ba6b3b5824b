/*
 * Thread body that fetches an XL version of url through owner's blocking fetchBitmap and, if a
 * bitmap comes back, saves it as a quality-100 JPEG in the file that owner.cacheFile names.
 */
package image.loader

import android.graphics.Bitmap
import android.net.Uri

import java.io.FileOutputStream

class CacheWriter(
    val owner: ContactImageLoader,
    val url: String,
    val contactId: String,
    val folder: String,
) : Function0<Unit> {
    override fun invoke() {
        val loadUrl = owner.imageUrlFormatter.resolveBaseUrl(
            ContactImageLoader.appendImageSize(Uri.parse(url), "XL").toString(),
        )
        // resolveBaseUrl may return null, and then nothing is fetched or written.
        val bitmap = loadUrl?.let { owner.fetchBitmap(it) }
        if (bitmap != null) {
            val cacheFile = owner.cacheFile(url, contactId, folder)
            try {
                FileOutputStream(cacheFile).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
