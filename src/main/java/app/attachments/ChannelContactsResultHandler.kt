package app.attachments

import com.quaranix.messenger.android.feature.channel.details.ManageChannelContactsViewModel

class ChannelContactsResultHandler(
    val viewModel: ManageChannelContactsViewModel,
    val variant: Int,
) : Function1<Any?, Unit> {
    /**
     * p1 is cast to Throwable only on the error branch; a non-Throwable value there would throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Unit {
        // Even variants receive a channel response, odd ones an error.
        when (variant) {
            0, 2, 4 -> viewModel.canManage.postValue(false)
            else -> viewModel.errorHandler.handleError(p1 as Throwable)
        }
    }
}
