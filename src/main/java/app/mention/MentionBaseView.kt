package app.mention

import android.content.Context

/**
 * A source of mention suggestions for a text input (ContactMentionPresenter fills the picked contact in). Nothing in
 * the first commit attaches an input, so [mentionHolder] stays null until one is.
 */
open class MentionBaseView {
    var context: Context? = null
    var mentionHolder: MentionHolder? = null
}

/** The input that the suggestions belong to. */
class MentionHolder(val editor: MentionEditor)
