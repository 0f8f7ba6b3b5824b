package files

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.core.ImageCompressor
import app.util3.ContextActivities
import imaging.ImageConfigBuilder
import java.io.File

/** The local file behind a picked content Uri (ContextActivities.getFile in the sub-comments screen's call form). */
fun fileFromUri(context: Context, uri: Uri): File = ContextActivities.getFile(context, uri)

/** A camera photo scaled and re-encoded with the app's image settings (AppModule.provideImageConfig), as a file Uri. */
fun compressImage(context: Context, uri: Uri): Uri = Uri.fromFile(ImageCompressor(ImageConfigBuilder().apply {
    width = 612; height = 816; format = Bitmap.CompressFormat.JPEG; quality = 80
    directory = context.cacheDir.path + File.separator + "images"
}).compress(File(uri.path!!)))

/** The create screen's name for [fileFromUri]: the picked image's local file. */
fun resolveImageUri(context: Context, uri: Uri): File = fileFromUri(context, uri)

/** The create screen's camera photo before upload: scaled and re-encoded like the comments' ([compressImage]). */
fun toSafeFileUri(context: Context, uri: Uri): Uri = compressImage(context, uri)
