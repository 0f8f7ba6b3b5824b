package media

import android.content.Context
import app.imaging.ImageTransformer

/** Whether the system photo picker is there (the create screen's form of ImageTransformer's check). */
fun isPhotoPickerAvailable(context: Context) = ImageTransformer.isPhotoPickerAvailable(context)
