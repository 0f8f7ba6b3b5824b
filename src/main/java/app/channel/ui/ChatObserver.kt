/*
 * Reacts to LiveData changes for a channel message loader, with kind choosing the job. Kind 0
 * ignores the value and builds a reactive chain from the DAO observation of the current channel
 * and user. It passes results through ChannelStatusCallback kind 0, supplies the owner's main
 * scheduler, and finally hands over ChannelStatusCallback kind 1 together with the owner's error
 * handler. Any other kind takes the received value and, when it is non-empty and the owner wants
 * the last message shown, schedules a delayed scroll on the message list.
 */
package app.channel.ui

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.channel.data.CallbackAdapter
import app.channel.select.ChannelPresenterSelector
import app.channel.ui.ChannelFunctionAdapter
import app.views.ViewUtils
import unnamed.CallbackDispatcher

class ChatObserver(
    val owner: ChannelMessageLoader,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val presenterState = owner.presenter
                val userId = owner.sharedPrefs.userId
                val channelId = owner.channelId
                // The same presenter state, channel id and user id are also given to
                // ChannelPresenterSelector kind 9, so the later step works on the same channel and
                // user that are being observed.
                val channelState = presenterState.channelDao.observe(
                    channelId,
                    userId
                )
                    .n()
                    .g(
                        ChannelFunctionAdapter(
                            27,
                            ChannelPresenterSelector(
                                9,
                                presenterState,
                                channelId,
                                userId
                            )
                        ),
                        Int.MAX_VALUE
                    )
                val flowState = channelState
                    .g(CallbackAdapter(2, ChannelStatusCallback(owner, 0)), Int.MAX_VALUE)
                    .n()
                    .j(owner.mainScheduler)
                // Two handlers are supplied here: ChannelStatusCallback kind 1 for each result and
                // the owner's error handler, wrapped as LambdaAdapter kind 2, for failures.
                flowState.a(
                    bp.i_2(
                        ChannelFunctionAdapter(
                            2,
                            ChannelStatusCallback(owner, 1)
                        ),
                        ChannelFunctionAdapter(
                            3,
                            LambdaAdapter(
                                owner.errorHandler,
                                2
                            )
                        )
                    )
                )
            }

            else -> {
                // A null value ends the call without scrolling. A non-null value of another type
                // throws ClassCastException.
                val pagedList = value as x8.t4_2? ?: return
                if (pagedList.M.a() > 0) {
                    if (owner.scrollState == ScrollState.SCROLL_TO_LAST_MESSAGE) {
                        val channelActivity = owner.channelActivity
                        val listView: RecyclerView = channelActivity.binding.messageListView
                        // Waits a quarter of the list's scroll duration, so a duration of 400
                        // gives a delay of 100.
                        val delayMillis = ViewUtils.scrollDuration(listView) / 4
                        // The scroll work itself runs later in CallbackDispatcher kind 6, which is
                        // given the received value and the owner.
                        ViewUtils.postDelayedAction(
                            channelActivity.binding.messageListView,
                            delayMillis,
                            CallbackDispatcher(
                                6,
                                pagedList,
                                owner
                            )
                        )
                    }
                }
            }
        }
    }
}
