package app.di

import androidx.fragment.app.FragmentActivity
import app.content.actions.IntentNavigator
import app.errors.ErrorStateViewModel
import app.sharereceiver.ShareReceiverPresenter
import app.timeline.ChannelRepository
import app.timeline.FileUploadRepository
import com.quaranix.messenger.android.feature.sharereceiver.ShareReceiverViewModel
import io.reactivex.rxjava3.core.Scheduler
import kotlin.coroutines.CoroutineContext

/** Builds the share screen's channel click handler around the screen's navigator, view model and activity. */
class ShareToChannelClickedHandlerFactory(
    private val channelRepository: ChannelRepository,
    private val fileUploadRepository: FileUploadRepository,
    private val dbScheduler: Scheduler,
    private val errorHandler: ErrorStateViewModel,
    private val apiDispatcher: CoroutineContext
) {
    fun create(navigator: IntentNavigator, viewModel: ShareReceiverViewModel, activity: FragmentActivity) =
        ShareReceiverPresenter(navigator, channelRepository, fileUploadRepository, viewModel, dbScheduler, errorHandler, apiDispatcher, activity)
}
