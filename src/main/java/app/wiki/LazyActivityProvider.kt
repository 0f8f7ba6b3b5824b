/*
 * Supplies a value on demand: the sheet's activity for kind 0, otherwise a new WikiCommentAdapter.
 */
package app.wiki

class LazyActivityProvider(
    private val self: WikiArticleSheet,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> self.requireActivity()
            else -> WikiCommentAdapter(self)
        }
    }
}
