package results

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest

/** The create screen's launcher of the photo pick. */
typealias ResultLauncher = ActivityResultLauncher<PickVisualMediaRequest>
