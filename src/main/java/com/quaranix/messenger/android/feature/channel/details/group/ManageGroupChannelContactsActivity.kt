/*
 * Hosts the contact selection for changing a group channel's members by supplying
 * ManageGroupChannelContactsFragment. It also adds a navigator extension that opens this screen,
 * passing the channel id, the channel name and the given contacts as intent extras.
 */
package com.quaranix.messenger.android.feature.channel.details.group

import app.activity.InjectedActivityBase
import app.contacts.ContactSelectionFragment
import dagger.hilt.android.AndroidEntryPoint
import app.activity.ManageGroupChannelContactsFragment
import app.content.Channel
import app.content.Contact
import app.content.actions.IntentNavigator

@AndroidEntryPoint
class ManageGroupChannelContactsActivity : InjectedActivityBase(0) {

    override fun createContactsFragment(): ContactSelectionFragment {
        return ManageGroupChannelContactsFragment()
    }
}

/** The add-participants screen of a group channel, starting from [contacts] (its current members). */
fun IntentNavigator.openAddContactsToGroupChannel(channel: Channel, contacts: List<Contact>) =
    open(ManageGroupChannelContactsActivity::class) {
        putExtra("channelId", channel.id)
        putExtra("groupName", channel.name)
        // The list is wrapped in a new ArrayList because putParcelableArrayListExtra takes an
        // ArrayList.
        putParcelableArrayListExtra("contacts", ArrayList(contacts))
    }
