package app.content

import java.io.Serializable

/**
 * One answer of a poll widget as stored (option id and widget id are the key; the DAO reads and
 * binds the fields directly): its text, its vote count, whether the user chose it, and the id of
 * the user's vote.
 */
data class PollAnswer(
    @JvmField val optionId: String?,
    @JvmField val widgetId: String?,
    @JvmField val answer: String?,
    @JvmField val voteCount: Int?,
    @JvmField val selected: Boolean?,
    @JvmField val voteId: String?
) : Serializable
