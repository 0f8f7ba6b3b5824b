/*
 * Writes both translated strings into the view model's state with a compare-and-set retry loop, so
 * an update that another writer makes between the read and the write is kept. On a lost race it
 * reads the state and resources again and retries.
 */
package allapps

import com.quaranix.geiger.engage.android.R
import com.quaranix.messenger.android.feature.apps.NonNativeAppsViewModel
import kotlinx.coroutines.CoroutineScope

class LoadTranslationsContinuation(private val model: NonNativeAppsViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.mutableState.apply {
            while (true) {
                val oldValue = value
                val buttonLabel: String = model.getString(R.string.shared_non_native_app_button_label)
                val nonNativeText: String = model.getString(R.string.shared_non_native_app_message)
                if (compareAndSet(oldValue, oldValue.copy(buttonLabel = buttonLabel, nonNativeText = nonNativeText))) {
                    break
                }
            }
        }
    }
}
