package app.di

import app.notification.MessagePreviewRenderer
import app.sharereceiver.ShareAdapter
import app.sharereceiver.ShareReceiverFragment
import app.sharereceiver.ShareReceiverPresenter
import app.ui.state.DayRenderer
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverViewModel
import image.loader.ContactImageLoader
import io.noties.markwon.Markwon

/** Builds the share screen's channel list adapter for its click handler, fragment and view model. */
class ShareReceiverChannelsAdapterFactory(
    private val imageLoader: ContactImageLoader,
    private val dayRenderer: DayRenderer,
    private val messageRenderer: MessagePreviewRenderer,
    private val markwon: Markwon
) {
    fun create(clickHandler: ShareReceiverPresenter, fragment: ShareReceiverFragment, viewModel: ShareReceiverViewModel) =
        ShareAdapter(clickHandler, fragment, imageLoader, viewModel, dayRenderer, messageRenderer, markwon)
}
