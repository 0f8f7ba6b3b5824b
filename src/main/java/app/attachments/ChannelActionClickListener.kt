/*
 * Handles the confirm click of two dialogs. With kind 0 the target must be a
 * BaseChannelDetailsActivity: the current user leaves the channel through an Rx chain built from
 * ChannelDetailsFunction and ChannelDetailsRunnable, and the dialog is dismissed. Any other kind
 * treats the target as a MenuNavigationsFragment: the host's toolbar shows loading when the host
 * is a HomeActivity, and the session logout result goes to MenuNavigationsTopicHandler. A target
 * of the wrong type fails the cast with ClassCastException.
 */
package app.attachments

import android.content.DialogInterface
import app.content.Channel
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import channelstate.ChannelEvent
import com.quaranix.messenger.android.feature.channel.details.ChannelDetailsViewModel
import app.functions.ResourceSupplier
import menu.nav.MenuNavigationsFragment
import menu.nav.MenuNavigationsTopicHandler
import com.quaranix.messenger.android.feature.home.HomeActivity

// Dialog click handler shared by several screens; kind selects the screen and action.
class ChannelActionClickListener(val target: Any, val kind: Int) :
        DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 ->
                    with(target as BaseChannelDetailsActivity) {
                        val model = viewModel
                        // The leave is skipped when the channel's id equals the id of
                        // Channel.CREATOR.getInstance() or no user id is stored; in that case the
                        // click only dismisses the dialog.
                        if (model.channelId != Channel.CREATOR.getInstance().id &&
                                        model.sharedPrefsStorage.userId.isNotBlank()
                        ) {
                            // LEAVING is posted before the request starts, so observers can show
                            // progress while it runs.
                            model.channelState.postValue(ChannelEvent(ChannelDetailsViewModel.ChannelLeaveState.LEAVING))
                            // Leave the channel, then report the result on the main scheduler.
                            val leave =
                                    Completable.using(
                                            ResourceSupplier(model, 1),
                                            ChannelDetailsFunction(model, 1),
                                            ChannelDetailsFunction(model, 2)
                                    )
                            // The unread count is cleared (ChannelDetailsRunnable kind 0) on the
                            // thread that completes the request, before the switch to the main
                            // scheduler.
                            val afterLeave =
                                    leave.doOnComplete(ChannelDetailsRunnable(model, 0))
                            // Without a main scheduler this throws before anything subscribes, so
                            // the request never starts even though LEAVING was already posted.
                            val scheduler =
                                    model.mainScheduler
                                            ?: throw NullPointerException("scheduler is null")
                            val observed = afterLeave.observeOn(scheduler)
                            // Success posts LEFT through ChannelDetailsRunnable kind 1, and an
                            // error goes to the error handler through ChannelDetailsFunction kind
                            // 3.
                            val observer =
                                    observed.subscribe(
                                            ChannelDetailsRunnable(model, 1),
                                            ChannelDetailsFunction(model, 3)
                                    )
                            // The subscription is handed to the view model, which then holds the
                            // means to dispose it.
                            model.addDisposable(observer)
                        }
                        // The dialog closes at once, whether or not a leave started, without
                        // waiting for the result.
                        di.dismiss()
                    }
            else ->
                    with(target as MenuNavigationsFragment) {
                        (host as HomeActivity?)?.setToolbarLoading(true)
                        // This branch makes one logout(false) call per click.
                        val model = viewModel
                        // Logout is called with false; results are delivered on the main scheduler
                        // to MenuNavigationsTopicHandler 0 and 1 (token refresh, then sign-out).
                        model.sessionRepository
                                .logout(false)
                                .observeOn(model.mainScheduler)
                                .subscribe(
                                        ConsumerSingleObserver(
                                                Consumer(MenuNavigationsTopicHandler(model, 0)),
                                                Consumer(MenuNavigationsTopicHandler(model, 1))
                                        )
                                )
                    }
        }
    }
}
