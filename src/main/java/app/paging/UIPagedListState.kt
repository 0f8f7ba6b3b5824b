package app.paging

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** What a paged list shows: still loading, loaded but empty, or loaded with items. */
enum class UIPagedListState {
    LOADING,
    EMPTY,
    FILLED
}

/**
 * A [UIPagedListState] property: assigning a state runs that state's callback, so the views
 * follow the list. It starts as LOADING without running a callback.
 */
class PagedListStateDelegate(
    private val showLoading: () -> Unit,
    private val showEmpty: () -> Unit,
    private val showFilled: () -> Unit
) : ReadWriteProperty<Any?, UIPagedListState> {
    private var state = UIPagedListState.LOADING

    override fun getValue(thisRef: Any?, property: KProperty<*>): UIPagedListState = state

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: UIPagedListState) {
        state = value
        when (value) {
            UIPagedListState.LOADING -> showLoading()
            UIPagedListState.EMPTY -> showEmpty()
            UIPagedListState.FILLED -> showFilled()
        }
    }
}

/**
 * The single-channel picker's list state (CreateChannelContactsFragment): as [PagedListStateDelegate], the list is
 * hidden while loading and shown once loaded; the bottom bar and the adapter keep their state.
 */
class UIPagedListStateProvider(
    list: () -> View,
    bottomBar: () -> View,
    adapter: () -> Any,
) : ReadWriteProperty<Any?, UIPagedListState> by PagedListStateDelegate(
    { list().visibility = View.GONE }, { list().visibility = View.VISIBLE }, { list().visibility = View.VISIBLE }
)
