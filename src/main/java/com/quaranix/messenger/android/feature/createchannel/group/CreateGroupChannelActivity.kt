/*
 * Hosts a CreateGroupFragment as the base activity's contacts fragment, and passes each activity
 * result on to it after the base class has handled it.
 */
package com.quaranix.messenger.android.feature.createchannel.group

import android.content.Intent
import app.content.actions.BlogArticleFragmentHost
import app.fragment.CreateGroupFragment
import app.activity.InjectedActivityBase

class CreateGroupChannelActivity : InjectedActivityBase(1) {

    override fun createContactsFragment(): BlogArticleFragmentHost = CreateGroupFragment()

    /**
     * The cast relies on contactsFragment being the instance that createContactsFragment returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        (contactsFragment as CreateGroupFragment).onActivityResult(requestCode, resultCode, data)
    }
}
