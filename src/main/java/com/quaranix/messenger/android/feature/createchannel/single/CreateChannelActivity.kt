package com.quaranix.messenger.android.feature.createchannel.single

import app.activity.InjectedActivityBase
import app.contacts2.CreateChannelContactsFragment
import app.content.actions.BlogArticleFragmentHost

class CreateChannelActivity : InjectedActivityBase(2) {

    /**
     * A new fragment instance is created on every read of this property, so callers get a fresh
     * fragment each time.
     */
    override val contactsFragment: BlogArticleFragmentHost get() = CreateChannelContactsFragment()
}
