package app.channel.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.errors.ErrorStateViewModel
import app.notification.NotificationTextFormatter
import app.sync.AttachmentUploadManager
import app.sync.CapabilityCache
import app.sync.ContextHolder
import app.ui.state.DayRenderer
import app.ui.state.DayRendererFactory
import image.loader.ContactImageLoader
import io.noties.markwon.Markwon
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timeformat.TimeFormatter

/**
 * The lazy values and click handlers of [ChannelActivity]; [kind] selects which one runs. The
 * graph's objects come from the activity's injected holders (all hold the same factory).
 */
class ChannelActions(private val activity: ChannelActivity, private val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // IntentNavigator starts the channel screens with the id under "channelId".
            0 -> activity.intent.getStringExtra("channelId")!!
            // A dismissed upload preview is cancelled and removed from the uploader.
            1 -> activity.stateHandler.createViewModel(
                ActionCallback { RemoveAttachmentCoroutine(activity.viewModel, it).run() },
                activity
            )
            // The result comes back to ActivityResultHandler kind 13 (PickVisualMedia).
            2 -> (activity.attachmentLauncher as ActivityResultLauncher<PickVisualMediaRequest>).launch(PickVisualMediaRequest())
            // onActivityResult's request 102 takes the picked files (several as clip data).
            3 -> {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                intent.type = "*/*"
                activity.startActivityForResult(intent, 102)
            }
            // The image picker's camera capture: onActivityResult's request 103 takes the photo's file.
            4 -> imagepicker.ImagePicker(activity).apply {
                imageSource = imageprovider.ImageSource2.CAMERA
                build()
                sendIntent(103)
            }
            5 -> {
                // Request 200 is answered in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 200)
                } else {
                    val model = activity.viewModel
                    // The file is the one sendRecording/cancelUpload read back (uploadUrl under
                    // the recording directory), an m4a named as the message list tells voice messages.
                    val fileName = "voicemessage_${UUID.randomUUID()}.m4a"
                    model.uploadUrl.value = fileName
                    val path = ChannelViewModelFunction(model, 0).invoke(fileName) as String
                    model.isRecordingVoiceMessage.value = true
                    activity.launch(block = VoiceRecordingCoroutine(activity, path, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            // ChannelEventObserver kind 3 hides the reply view on null.
            6 -> activity.viewModel.replyingToMessage.value = null
            // The send is done: the screen's messageSent observer ends the reply.
            7 -> activity.viewModel.messageSent.value = Unit
            8 -> {
                val component = activity.reactionHandler.provider.component
                MessageListAdapter(
                    activity, activity, activity.supportFragmentManager, activity, activity, activity.channelType,
                    activity, activity, activity.channelId,
                    NotificationTextFormatter(component.resources.get() as Resources),
                    component.attachmentUploadManagerProvider.get() as AttachmentUploadManager,
                    component.capabilityCacheProvider.get() as CapabilityCache,
                    component.createUserStore(),
                    component.contactImageLoaderProvider.get() as ContactImageLoader,
                    component.errorHandlerProvider.get() as ErrorStateViewModel,
                    TimeFormatter(activity),
                    component.capabilityCacheProvider.get() as CapabilityCache,
                    component.coroutineContextProvider.get() as CoroutineContext,
                    component.markwon.get() as Markwon
                )
            }
            // Newest message at position 0, drawn at the bottom.
            9 -> LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true)
            10 -> {
                val model = activity.viewModel
                ChannelPresenter(
                    activity.channelId, activity, model.mainThreadScheduler, model.messageDaoWrapper,
                    model.sharedPrefsStorage, model.errorHandler, activity.modelSyncer
                )
            }
            11 -> UnreadHeaderController(activity, activity.channelId)
            12 -> MessageSendHandler(activity.viewModel)
            // no body in the first commit
            13 -> Unit
            14 -> {
                val component = activity.attachmentHandler.provider.component
                val dayRenderer = DayRenderer(component.dayRendererFactory.get() as DayRendererFactory, ContextHolder(activity.applicationContext))
                CombinedHeaderDecoration(
                    activity,
                    activity.scrollToUnreadHandlerLazy.value as UnreadHeaderController,
                    DateHeaderDecoration(activity, activity.messageAdapter, dayRenderer)
                )
            }
            15 -> ChannelMessageObserver(activity, activity.viewModel, activity.channelId)
            16 -> LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            // Scrolls to the unread label (ChannelViewModel.unreadLabelPosition, kept as the header's
            // stickyPosition) when set, else to the newest message (position 0).
            17 -> {
                val position = (activity.scrollToUnreadHandlerLazy.value as UnreadHeaderController).stickyPosition
                activity.binding.messageList.scrollToPosition(if (position != RecyclerView.NO_POSITION) position else 0)
            }
            else -> Unit
        }
    }
}
