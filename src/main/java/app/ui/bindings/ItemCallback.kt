/*
 * Handles a callback value for the poll or kudos model. Kind 0 uploads a picked Uri and ignores
 * null. Any other kind deselects a SenderItem: it drops the item from selectedTargets, marks the
 * matching targetItems entry unchecked, and publishes the list.
 */
package app.ui.bindings

import android.net.Uri
import sharetarget.SenderItem
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel

class ItemCallback(
    private val model: CreatePollOrKudosViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override operator fun invoke(p1: Any?) {
         when (kind) {
             0 -> (p1 as Uri?)?.let { uri -> model.uploadFromUri(true, uri) }
             else -> {
                 val senderItem = p1 as SenderItem
                 val targetItemCommitted = senderItem.sender

                 val filteredTargets = model.selectedTargets
                 // removeIf mutates model.selectedTargets in place and matches by sender id, so
                 // every entry with that id is removed.
                 filteredTargets.removeIf { currentSenderItem ->
                     currentSenderItem.sender.id == targetItemCommitted.id
                 }

                 val targetItems = model.targetItems
                 val index = targetItems.indexOfFirst {
                     targetItemCommitted.id == it.sender.id
                 }

                 val selectedItem = targetItems[index]
                 // copy replaces the entry with an unchecked one while keeping its other fields.
                 targetItems[index] = selectedItem.copy(checked = false)

                 model.targetListFlow.value = filteredTargets
             }
        }
    }
}
