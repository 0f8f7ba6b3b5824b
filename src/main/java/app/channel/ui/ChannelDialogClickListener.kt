package app.channel.ui

import app.channel.ui.ChannelActivity as ChatFragment
import android.content.DialogInterface
import allapps.FunctionObserver
import app.di.LambdaAdapter
import app.di.ResultMapper
import app.timeline.CallbackAdapter
import unnamed.CallbackDispatcher

/**
 * One listener class serves two dialogs; action 0 confirms the parent dialog, and any other value
 * deletes the current channel.
 */
class ChannelDialogClickListener(
    val fragment: ChatFragment,
    val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                fragment.parentViewModel.onDialogConfirmed()
                dialog.dismiss()
            }
            else -> {
                val viewModel = fragment.viewModel
                val channelId: String = fragment.channelId
                val userId: String = viewModel.sharedPrefsStorage.userId
                // A blank user id skips the deletion chain and uses cp.f_2.e instead, so no delete
                // is attempted without a stored user.
                val deletion: so.a_2 = if (!userId.isBlank()) {
                    cp.o_2(
                        ChannelViewModelSupplier(viewModel, 0),
                        CallbackAdapter(6, DeleteChannelFunction(viewModel, channelId, userId, 0)),
                        LambdaAdapter(4, CallbackDispatcher(7, viewModel, channelId))
                    )
                } else {
                    cp.f_2.e
                }
                deletion.b(bp.f_2(DeleteChannelCallback(0), LambdaAdapter(1, ResultMapper(8))))

                // The observer is tied to the fragment's lifecycle, so it stops receiving updates
                // once the fragment is destroyed.
                fragment.viewModel.archivedMessage.observe(
                    fragment,
                    FunctionObserver(10, ChatFragmentCallback(fragment, 18))
                )

                dialog.dismiss()
            }
        }
    }
}
