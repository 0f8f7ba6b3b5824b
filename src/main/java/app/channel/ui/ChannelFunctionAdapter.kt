/*
 * Turns one receiver into a one-argument callback, and the variant picks the cast and the target:
 * 0, 1, 4 and 6 send a Contact to handleMessage, 2 and 3 send a Throwable to
 * ErrorStateViewModel.handle, and any other value sends a String to openUrl.
 */
package app.channel.ui

import app.content.Contact
import app.errors.ErrorStateViewModel
import app.attachments.LinkClickHandler

class ChannelFunctionAdapter(
    private val receiver: Any,
    private val variant: Int,
) : (Any?) -> Unit {

    override fun invoke(p: Any?) {
        when (variant) {
            0, 1, 4, 6 -> handleMessage(p as Contact)
            2, 3 -> (receiver as ErrorStateViewModel).handle(p as Throwable)
            else -> (receiver as LinkClickHandler).openUrl(p as String)
        }
    }

    /**
     * Each branch calls onAvatarClicked, so receiver must be a ChannelActivity whatever the
     * variant.
     */
    fun handleMessage(p: Contact) {
        when (variant) {
            0 -> (receiver as ChannelActivity).onAvatarClicked(p)
            1 -> (receiver as ChannelActivity).onAvatarClicked(p)
            4 -> (receiver as ChannelActivity).onAvatarClicked(p)
            else -> (receiver as ChannelActivity).onAvatarClicked(p)
        }
    }
}
