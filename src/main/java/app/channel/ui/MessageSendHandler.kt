/*
 * Handles the send action for a text input. The trimmed text, with a quote of the replied-to
 * message in front if one is given, is pushed to the view model's messageSubject after the scroll
 * state is set to jump to the last message.
 */
package app.channel.ui

import app.channel.ui.ScrollState as ScrollTarget
import unnamed.CommonHelpers
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import app.db.migration.AttachmentMessageItem
import app.views.BaseComponent
import app.views.TextMessage as TextComponent
import app.views.ViewUtils

class MessageSendHandler(
    private val receiver: ChannelViewModel,
) : (BaseComponent, Boolean, AttachmentMessageItem?) -> Unit {

    override fun invoke(component: BaseComponent, allowBlank: Boolean, quotedItem: AttachmentMessageItem?) {
        if (component !is TextComponent) throw NoWhenBranchMatchedException()

        val text = component.text.trim().toString()
        // Blank input returns early, leaving the scroll state unchanged, unless allowBlank is set.
        if (text.isBlank() && !allowBlank) return

        receiver.presenter.scrollState = ScrollTarget.SCROLL_TO_LAST_MESSAGE

        // Prefix the quoted message text, if any
        val quote = quotedItem?.message?.message?.let { quotedText ->
            CommonHelpers.concatStrings("> ", ViewUtils.toQuoteText(quotedText), "\n\n")
        } ?: ""

        receiver.messageSubject.onNext(quote + text)
    }
}
