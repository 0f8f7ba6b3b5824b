package compat

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia

/** Whether the system photo picker can be used on this device (the sub-comments screen's gallery choice). */
val Context.supportsPhotoPicker: Boolean get() = PickVisualMedia.isPhotoPickerAvailable(this)
