package common

/**
 * Holds format arguments together with a quantity, which suits plural-aware string lookup.
 */
class FormattedText(
    @JvmField val formatArgs: Array<String>,
    @JvmField val quantity: Int
) {
    /** A string resource without format arguments, as ChatUiUpdater (titleId) and AttachmentViewModelBase (stringRes) name it. */
    constructor(titleId: Int = 0, stringRes: Int = titleId) : this(emptyArray(), stringRes)
}
