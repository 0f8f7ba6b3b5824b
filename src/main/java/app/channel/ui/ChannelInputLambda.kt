/*
 * Handles text from channel input by kind: kind 0 reports user interaction and emits the text on
 * the owner's subject, and any other kind saves the text as the channel's draft.
 */
package app.channel.ui

import com.quaranix.messenger.android.feature.channel.ChannelViewModel

class ChannelInputLambda(
    val owner: ChannelMessageObserver,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Both branches require a String value; anything else throws ClassCastException.
                val input = value as String
                owner.activity.onUserInteraction()
                owner.subject.onNext(input)
            }

            else -> {
                val message = value as String
                val model: ChannelViewModel = owner.viewModel
                val draft = message.toString()
                model.saveDraft(owner.channelId, draft)
            }
        }
    }
}
