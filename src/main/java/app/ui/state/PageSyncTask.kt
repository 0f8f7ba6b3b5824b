package app.ui.state

/** ContactsPageSource's page callbacks: kind 0 ends a page load's loading state; kind 1 reloads the pages on a list change. */
class PageSyncTask(val source: ContactsPageSource, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> source.loadingState.postValue(false)
            else -> source.invalidate()
        }
        return Unit
    }
}
