package app.util

import androidx.lifecycle.LiveData
import app.paging.UIPagedListState

/** No list yet reads as LOADING, an empty list as EMPTY, any item as FILLED. */
fun LiveData<out List<*>?>.toUIPagedListState(): UIPagedListState {
    val list = value
    return when {
        list == null -> UIPagedListState.LOADING
        list.isEmpty() -> UIPagedListState.EMPTY
        else -> UIPagedListState.FILLED
    }
}
