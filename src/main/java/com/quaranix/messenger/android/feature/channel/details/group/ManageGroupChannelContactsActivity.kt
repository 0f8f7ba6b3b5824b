package com.quaranix.messenger.android.feature.channel.details.group

import app.activity.InjectedActivityBase
import app.contacts.ContactSelectionFragment
import dagger.hilt.android.AndroidEntryPoint
import app.activity.ManageGroupChannelContactsFragment

/**
 * Swaps the base contact selection screen's fragment for one that manages group channel contacts.
 */
@AndroidEntryPoint
class ManageGroupChannelContactsActivity : InjectedActivityBase(0) {

    override fun createContactsFragment(): ContactSelectionFragment {
        return ManageGroupChannelContactsFragment()
    }
}
