package app.channel.ui

import androidx.lifecycle.toLiveData
import app.content.ChannelDraft
import app.observe.SwitchObserver
import com.quaranix.messenger.android.feature.channel.ChannelViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * The channel input's text handler: each edit counts as user interaction and goes into [subject]
 * (ChannelInputLambda kind 0); once the stored draft is in the input, [subject]'s text is saved as
 * the channel's draft (SwitchObserver kind 4, ChannelInputLambda kind 1), kept in [messageSaver].
 */
class ChannelMessageObserver(
    val activity: ChannelActivity,
    val viewModel: ChannelViewModel,
    val channelId: String,
) {
    val subject: PublishSubject<String> = PublishSubject.create()
    var messageSaver: Disposable? = null
    val onTextChanged: (String) -> Unit = ChannelInputLambda(this, 0)

    init {
        // The stored draft is read once; an empty result gives ChannelDraft.EMPTY.
        viewModel.channelDaoWrapper.observeChannelDraft(channelId).take(1)
            .map { it.orElse(ChannelDraft.EMPTY) }
            .toLiveData()
            .observe(activity, SwitchObserver(this, 4))
    }
}
