/*
 * Group chat screen built on GroupChannelActivityBase: it opens the group details or attachments
 * screens with the channel id as an extra, routes option-menu selections to view model actions,
 * and toggles the mute and pin items from the read-only and owner flags. When channel data arrives
 * it sets the title and fills the header with as many contact names as fit the header's measured
 * width.
 */
package com.quaranix.messenger.android.feature.channel

import android.content.Intent
import android.graphics.Rect
import android.view.Menu
import android.view.MenuItem
import app.channel.ui.ContactNameFormatter
import app.channel.ui.GroupChannelActivityBase
import app.channel.ui.GroupChannelMenuHandler
import channel.GroupChannelMenuItem
import com.quaranix.messenger.android.feature.channel.details.group.ChannelGroupDetailsActivity
import com.quaranix.messenger.android.feature.channel.media.ChannelAttachmentsActivity
import dagger.hilt.android.AndroidEntryPoint
import app.attachment2.ChannelSearchResult
import app.views.hideKeyboard

@AndroidEntryPoint
class GroupChannelActivity : GroupChannelActivityBase() {
    /**
     * The lazy just yields the ContactNameFormatter object; the run block below is its only use.
     */
    private val channelHeaderLazy = lazy { ContactNameFormatter }

    override fun bindChannelContent() {
        host.startActivity(Intent(host.context, ChannelGroupDetailsActivity::class.java).apply {
            putExtra("channelId", channelId)
        })
    }

    // menu item actions
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // An IllegalArgumentException from mapping the item id or from any branch hands the item
        // to the superclass instead of returning true.
        return try {
            when (GroupChannelMenuItem.optionsItemIndexMapper.fromIndex(item.itemId)) {
                GroupChannelMenuItem.MESSENGER_CHANNEL_DETAILS -> {
                    host.startActivity(Intent(host.context, ChannelGroupDetailsActivity::class.java).apply {
                        putExtra("channelId", channelId)
                    })
                }
                GroupChannelMenuItem.ARCHIVE_CHANNEL -> {
                    showLeaveArchiveDialog(true)
                }
                GroupChannelMenuItem.PIN_CHANNEL -> viewModel.pinChannel()
                GroupChannelMenuItem.UNPIN_CHANNEL -> viewModel.unpinChannel()
                GroupChannelMenuItem.MUTE_CHANNEL -> {
                    viewModel.muteChannel()
                }
                GroupChannelMenuItem.UNMUTE_CHANNEL -> {
                    viewModel.unmuteChannel()
                }
                GroupChannelMenuItem.SHOW_ATTACHMENTS -> {
                    // Hides the keyboard before leaving for the attachments screen.
                    binding.chatBox.hideKeyboard()
                    host.startActivity(Intent(host.context, ChannelAttachmentsActivity::class.java).apply {
                        putExtra("channelId", channelId)
                    })
                }
            }
            true
        } catch (e: IllegalArgumentException) {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The handler adds the group items before the superclass builds its part of the menu.
        GroupChannelMenuHandler(this, 0).invoke(menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.apply {
            // Each pair is mutually exclusive through isReadOnly or isCurrentUserOwner, and both
            // items of a pair stay hidden when the feature manager disallows the action.
            findItem(GroupChannelMenuItem.toIndex(GroupChannelMenuItem.MUTE_CHANNEL)).isVisible = !isReadOnly && viewModel.featureManager.canMuteChannel()
            findItem(GroupChannelMenuItem.toIndex(GroupChannelMenuItem.UNMUTE_CHANNEL)).isVisible = isReadOnly && viewModel.featureManager.canMuteChannel()
            findItem(GroupChannelMenuItem.toIndex(GroupChannelMenuItem.PIN_CHANNEL)).isVisible = !isCurrentUserOwner && viewModel.featureManager.canPinChannel()
            findItem(GroupChannelMenuItem.toIndex(GroupChannelMenuItem.UNPIN_CHANNEL)).isVisible = isCurrentUserOwner && viewModel.featureManager.canPinChannel()
        }
        return true
    }

    override fun updateChannelWithContacts(channelWithContacts: ChannelSearchResult) {
        super.updateChannelWithContacts(channelWithContacts)
        val channel = channelWithContacts.channel
        val contacts = channelWithContacts.contacts
        binding.titleText.text = channel.name
        // A null channel name becomes an empty string for the chat box.
        binding.chatBox.chatPartnerName = channel.name ?: ""

        // show as many contact names in the header as fit into its width
        binding.contactNamesText.text = channelHeaderLazy.value.run {
            val width = binding.contactNamesText.width
            val paint = binding.contactNamesText.paint
            // Prefixes of the contact list are tried longest first: for contacts A, B, C the
            // candidates are [A, B, C], [A, B], [A], and the first whose text width in pixels is
            // at most the view width wins; if none fits, only the first contact is formatted. An
            // empty list gives an empty header.
            if (contacts.isNotEmpty()) {
                (0 until contacts.size).map { index -> contacts.subList(0, index + 1) }.reversed()
                        .firstOrNull { names ->
                            val text = ContactNameFormatter.formatNames(names, contacts)
                            val bounds = Rect()
                            paint.getTextBounds(text, 0, text.length, bounds)
                            // Before the view is laid out its width is 0, so usually no candidate
                            // fits and the single-contact fallback is used.
                            bounds.right - bounds.left <= width
                        }
                        .let { names -> ContactNameFormatter.formatNames(names ?: listOf(contacts[0]), contacts) }
            } else {
                ""
            }
        }
    }

}
