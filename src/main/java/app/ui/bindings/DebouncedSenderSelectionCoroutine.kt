/*
 * After a 300 ms pause, looks up the contact for the view model's current senderId. If one is
 * found, it is passed to updateSender, marked checked when an item in senderItems has the same id.
 */
package app.ui.bindings

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel
import kotlinx.coroutines.delay
import sharetarget.SenderItem

suspend fun debouncedSenderSelection(viewModel: CreatePollOrKudosViewModel) {
    delay(300L)
    val shareTargetId = viewModel.senderId

    try {
        val sender = viewModel.contactRepository.findById(shareTargetId)

        if (sender != null) {
            var checked = false

            // Scans every item without stopping early; one match is enough to set checked.
            for (senderItem in viewModel.senderItems) {
                if (sender.id == senderItem.sender.id) {
                    checked = true
                }
            }

            val item = sender.toContactItem()
            viewModel.updateSender(SenderItem(checked, isFirst = false, item))
        }
    } catch (e: Exception) {
        // Failures in the lookup or in the update go here; a null lookup result updates nothing.
        lx.c_2.a.b(e)
    }
}
