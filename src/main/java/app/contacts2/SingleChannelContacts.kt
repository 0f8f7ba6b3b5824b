package app.contacts2

import app.activity.AssistedViewModelFactory
import app.callback.ContactsViewModel

/** The single-channel picker's contact list (AssistedViewModelFactory kind 4: the list without the signed-in user). */
fun ContactsViewModel.Factory.buildForSingleChannelContactsList() =
    (owner as CreateChannelContactsFragment).let { AssistedViewModelFactory(it, it.arguments, it) }

/** The bottom bar's choice (CreateChannelContactsFragment): a group channel instead (it opens the group screen). */
object ChannelCreationFailed : ContactModel()
