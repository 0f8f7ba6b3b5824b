package contracts

import androidx.activity.result.contract.ActivityResultContracts

/** The create screen's photo-picker contract: the system visual-media pick. */
typealias PickVisualMediaContract = ActivityResultContracts.PickVisualMedia
