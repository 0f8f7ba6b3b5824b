package common

/**
 * Holds format arguments together with a quantity, which suits plural-aware string lookup.
 */
class FormattedText(
    @JvmField val formatArgs: Array<String>,
    @JvmField val quantity: Int
) {
    /** A string resource without format arguments, as ChatUiUpdater names it. */
    constructor(titleId: Int) : this(emptyArray(), titleId)
}
