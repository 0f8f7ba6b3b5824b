package app.channel.ui

import android.content.DialogInterface
import allapps.FunctionObserver
import app.di.LambdaAdapter
import app.di.ResultMapper
import app.timeline.CallbackAdapter
import unnamed.CallbackDispatcher
import io.reactivex.Completable
import app.db.migration.AttachmentMessageItem
import kotlinx.coroutines.launch

/**
 * One listener class serves two dialogs; action 0 deletes the given message (PageLambda's delete
 * confirmation), and any other value deletes the current channel.
 */
class ChannelDialogClickListener(
    val fragment: ChannelActivity,
    val action: Int
) : DialogInterface.OnClickListener {
    var message: AttachmentMessageItem? = null

    constructor(fragment: ChannelActivity, message: AttachmentMessageItem, action: Int) : this(fragment, action) {
        this.message = message
    }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                val viewModel = fragment.viewModel
                // The server knows the message by its server id.
                viewModel.launch { viewModel.deleteMessageCoroutine(message!!.message.serverId.orEmpty()) }
                dialog.dismiss()
            }
            else -> {
                val viewModel = fragment.viewModel
                val channelId: String = fragment.channelId
                val userId: String = viewModel.sharedPrefsStorage.userId
                // A blank user id skips the deletion chain and completes at once instead, so no delete
                // is attempted without a stored user.
                val deletion: Completable = if (!userId.isBlank()) {
                    Completable.using(
                        ChannelViewModelSupplier(viewModel, 0),
                        CallbackAdapter(6, DeleteChannelFunction(viewModel, channelId, userId, 0)) as io.reactivex.functions.Function<Any, Completable>,
                        LambdaAdapter(4, CallbackDispatcher(7, viewModel, channelId))
                    )
                } else {
                    Completable.complete()
                }
                deletion.subscribe(DeleteChannelCallback(0), LambdaAdapter(1, ResultMapper(8)))

                // The observer is tied to the fragment's lifecycle, so it stops receiving updates
                // once the fragment is destroyed.
                fragment.viewModel.channelArchivedMessage.observe(
                    fragment,
                    FunctionObserver(10, ObserverFunction(fragment, 18))
                )

                dialog.dismiss()
            }
        }
    }
}
