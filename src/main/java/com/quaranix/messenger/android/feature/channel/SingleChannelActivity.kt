/*
 * A one-to-one chat screen built on SingleChannelActivityBase. It adds the channel menu items,
 * turns each selection into navigation or a view model call, and shows or hides the mute and pin
 * items from the read-only and owner flags. Once channel contacts arrive, it puts the chat
 * partner's name in the toolbar and chat box.
 */
package com.quaranix.messenger.android.feature.channel

import com.quaranix.messenger.android.feature.channel.details.single.showSingleChannelDetails
import com.quaranix.messenger.android.feature.channel.media.showChannelAttachments
import android.view.Menu
import android.view.MenuItem
import chat.ChannelMenuItem
import app.channel.ui.SingleChannelActivityBase
import com.quaranix.messenger.android.io.persistence.data.ChannelType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.content.Contact
import app.attachment2.ChannelSearchResult
import app.channel.ui.ChannelMenuHandler
import app.views.hideKeyboard
import app.views.setVisible
import app.core.PreferencesHolder

@AndroidEntryPoint
class SingleChannelActivity : SingleChannelActivityBase() {

    @Inject
    lateinit var usersChecker: PreferencesHolder

    override val channelType = ChannelType.SINGLE

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // ChannelMenuHandler with kind 0 fills the menu first; the base call's result then decides
        // whether the menu is shown.
        ChannelMenuHandler(this, 0).invoke(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any IllegalArgumentException raised in this block, such as one for an id that idMapper
        // cannot map, sends the item to the base class instead of consuming it.
        return try {
            when (ChannelMenuItem.idMapper.fromId(item.itemId)) {
                ChannelMenuItem.CHANNEL_DETAILS -> {
                    // This falls back to true when the intent has no extras or no such key.
                    val recreateHomeActivity = intent.extras?.getBoolean("recreateHomeActivity", true) ?: true
                    navigator.showSingleChannelDetails(channelId, recreateHomeActivity)
                }
                ChannelMenuItem.CLOSE_CHANNEL -> showLeaveArchiveDialog(false)

                ChannelMenuItem.MUTE_CHANNEL,
                ChannelMenuItem.UNMUTE_CHANNEL -> {
                    binding.chatBox.hideKeyboard()
                    // The loaded result goes to ChannelMenuHandler kind 1 with a non-null
                    // assertion. Errors reach an empty handler, so a failed load does nothing
                    // visible.
                    viewModel.loadAttachments(channelId)
                        .subscribe({ ChannelMenuHandler(this, 1).invoke(it!!) }, { })
                }

                ChannelMenuItem.PIN_CHANNEL -> viewModel.pinChannel()
                ChannelMenuItem.UNPIN_CHANNEL -> viewModel.unpinChannel()
                ChannelMenuItem.VIEW_CHANNEL_MEDIA -> {
                    binding.chatBox.hideKeyboard()
                    navigator.showChannelAttachments(channelId)
                }
            }
            true
        } catch (exception: IllegalArgumentException) {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            // Mute and unmute depend on isReadOnly in opposite ways, so at most one shows. For
            // example, isReadOnly false with canMuteChannel true shows mute only, and a false
            // feature check hides both. The pin pair follows isCurrentUserOwner in the same way.
            it.findItem(ChannelMenuItem[ChannelMenuItem.MUTE_CHANNEL]).isVisible = !isReadOnly && viewModel.featureManager.canMuteChannel()
            it.findItem(ChannelMenuItem[ChannelMenuItem.UNMUTE_CHANNEL]).isVisible = isReadOnly && viewModel.featureManager.canMuteChannel()
            it.findItem(ChannelMenuItem[ChannelMenuItem.PIN_CHANNEL]).isVisible = !isCurrentUserOwner && viewModel.featureManager.canPinChannel()
            it.findItem(ChannelMenuItem[ChannelMenuItem.UNPIN_CHANNEL]).isVisible = isCurrentUserOwner && viewModel.featureManager.canPinChannel()
        }
        // The base method is not called, and returning true keeps the menu displayed.
        return true
    }

    override fun bindChannelContent() = navigator.showSingleChannelDetails(channelId, false)

    override fun updateChannelWithContacts(channelWithContacts: ChannelSearchResult) {
        super.updateChannelWithContacts(channelWithContacts)
        val contacts = channelWithContacts.contacts
        val userId = contactUtils.storage.userId
        // The partner is the first contact whose id differs from the signed-in user's. For
        // example, contacts [me, anna] gives anna. A null entry also passes the check, and it then
        // becomes Contact.EMPTY through the elvis operator.
        val chatPartner = when {
            userId.isNotBlank() && contacts.isNotEmpty() -> contacts.firstOrNull { it?.id != userId } ?: Contact.EMPTY
            else -> Contact.EMPTY
        }
        // With no partner found, the toolbar keeps whatever the base update set.
        if (chatPartner != Contact.EMPTY) {
            binding.channelNameTextView.text = chatPartner.displayName
            binding.channelToolbarSubtitle.setVisible(true)
            binding.chatBox.chatPartnerName = chatPartner.firstName ?: chatPartner.displayName
        }
    }
}
