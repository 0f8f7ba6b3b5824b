package features

import app.core.orFalse
import com.quaranix.messenger.android.io.model.receive.FeaturesResponseData

/** Whether a feature entry of the server's answer is on: available, false when the entry is absent. */
fun isFeatureEnabled(feature: FeaturesResponseData?): Boolean = feature?.available.orFalse()
