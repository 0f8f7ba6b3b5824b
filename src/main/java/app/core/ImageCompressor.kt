package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import imaging.ImageConfigBuilder
import java.io.File
import java.io.FileOutputStream

/**
 * Scales an image file down to fit the configured width and height (keeping its aspect ratio) and
 * writes it in the configured format and quality into the configured folder, under the same name.
 */
class ImageCompressor(private val config: ImageConfigBuilder) {

    fun compress(file: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= config.width && bounds.outHeight / (sample * 2) >= config.height) sample *= 2
        val decoded = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IllegalArgumentException("Not an image: ${file.path}")
        val scale = minOf(1f, config.width.toFloat() / decoded.width, config.height.toFloat() / decoded.height)
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(decoded, (decoded.width * scale).toInt().coerceAtLeast(1),
                (decoded.height * scale).toInt().coerceAtLeast(1), true)
        } else decoded
        val target = File(config.directory, file.name)
        target.parentFile?.mkdirs()
        FileOutputStream(target).use { bitmap.compress(config.format, config.quality, it) }
        return target
    }
}
