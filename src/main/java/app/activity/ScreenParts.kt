package app.activity

import android.view.View
import app.content.Contact
import app.contacts.SelectedContactItem
import app.ui.state.ListItem
import com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel

/** The manage screen's save button turns on once the selection changed. */
fun View.setActive(active: Boolean) {
    isEnabled = active
}

/** A selected-contacts row's contact (the selection's paged list holds SelectedContactItems). */
val ListItem.contactModel: Contact
    get() = (this as SelectedContactItem).contact

/** The same, under the name the create-group screen reads. */
val ListItem.contact: Contact
    get() = contactModel

/** The group's stored name: the name field's unchanged state (SendButtonTextWatcher kind 0). */
val ChannelDetailsViewModel.groupName: String?
    get() = channelLiveData.value?.name
