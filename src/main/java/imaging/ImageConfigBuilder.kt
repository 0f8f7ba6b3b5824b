package imaging

import android.graphics.Bitmap

/** Settings for [app.core.ImageCompressor]: the largest size, the output format and quality, and the output folder. */
class ImageConfigBuilder {
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    @JvmField var quality: Int = 100
    @JvmField var directory: String = ""
}
