package common

/**
 * Holds format arguments together with a quantity, which suits plural-aware string lookup.
 */
class FormattedText(
    val formatArgs: Array<String>,
    val quantity: Int
)
