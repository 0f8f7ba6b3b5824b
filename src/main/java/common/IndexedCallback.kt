package common

/** The news section's second item callback (kind 3); no body in the first commit. */
class IndexedCallback(val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(value: Any?, index: Any?) {}
}
