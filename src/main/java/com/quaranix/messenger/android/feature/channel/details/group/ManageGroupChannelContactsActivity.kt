package com.quaranix.messenger.android.feature.channel.details.group

import contactselection.ContactSelectionActivity
import app.contacts.ContactSelectionFragment
import dagger.hilt.android.AndroidEntryPoint
import app.activity.ManageGroupChannelContactsFragment

/**
 * Swaps the base contact selection screen's fragment for one that manages group channel contacts.
 */
@AndroidEntryPoint
class ManageGroupChannelContactsActivity : ContactSelectionActivity() {

    override fun createContactsFragment(): ContactSelectionFragment {
        return ManageGroupChannelContactsFragment()
    }
}
