package com.quaranix.messenger.android.feature.createchannel.single

import app.activity.InjectedActivityBase
import app.contacts2.CreateChannelContactsFragment
import app.content.actions.BlogArticleFragmentHost

class CreateChannelActivity : InjectedActivityBase(2) {

    /**
     * A new fragment instance is created on every call (the base adds it when none is restored).
     */
    override fun createContactsFragment(): BlogArticleFragmentHost = CreateChannelContactsFragment()
}
