/*
 * Builds its whole pipeline while the object is constructed, and subject is the only state it
 * keeps. The init block connects three lambdas. One fetches all messages for a channel id from the
 * repository. One scrolls the presenter to a message id. One hands errors to the error handler.
 */
package app.channel.ui

import app.db.migration.SharedPrefsStorage
import app.errors.ErrorStateViewModel
import app.timeline.MessageRepository

class MessageListLoader(
    private val channelId: String,
    private val scroller: ChannelPresenter,
    private val messageDaoWrapper: MessageRepository,
    private val sharedPreferences: SharedPrefsStorage,
    errorHandler: ErrorStateViewModel
) {

    private val subject = sp.h_2<String>(sp.g_2())

    init {
        gp.n_2(
            subject.g(
                { channelId -> messageDaoWrapper.getAll(channelId) },
                Int.MAX_VALUE
            ),
            { messageId -> scroller.scrollToMessage(messageId) },
            zo.f_2.d
        ).a(
            bp.i_2(
                zo.f_2.d,
                { error -> errorHandler.call(error) }
            )
        )

    }

}
