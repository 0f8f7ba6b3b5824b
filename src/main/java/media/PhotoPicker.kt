package media

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts

/** Whether the system photo picker is there (the create screen's name for androidx.activity's check). */
fun isPhotoPickerAvailable(context: Context) = ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(context)
