package app.core

import utils.parse

/** The comment mappers' (CommentsPagingLambda) reading of a message's "@name" mentions, in order (utils' parse). */
object MentionParser {
    fun parseUserIds(message: String): List<String> = message.parse()
}
