/*
 * Watches the post text. Selector 0 restarts the view model's text-change coroutine with the
 * lowercased text. Selector 1 enables the post menu item only when the text is not blank and no
 * upload is pending.
 */
package createitem

import com.quaranix.messenger.android.feature.home.timeline.createitem.CreateTimelineItemActivity
import kotlinx.coroutines.launch
import contactdetails.BaseTextWatcher
import java.util.Locale

class CreateItemTextWatcher(
    private val activity: CreateTimelineItemActivity,
    private val selector: Int
) : BaseTextWatcher() {

    override fun afterTextChanged(editable: android.text.Editable?) {
        if (selector == 0) {
            if (editable != null) {
                val text = editable.toString().lowercase(Locale.US)
                val vm = activity.viewModel
                val existing = vm.textChangeJob
                // The previous job is cancelled before the new one starts, so text replaced by a
                // newer edit is not handled to the end.
                existing?.cancel()
                vm.textChangeJob = vm.launch(block = TextChangedCoroutine(text, vm))
            }
        }
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (selector == 1) {
            val shouldEnable = sequence != null && !sequence.isBlank() && !activity.hasPendingUploads
            activity.postMenuItem?.isEnabled = shouldEnable
        }
    }
}
