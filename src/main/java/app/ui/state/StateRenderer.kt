/*
 * Dispatches a ViewState to one of three UI callbacks. onStateChanged runs exactly the callback
 * matching value and never reads property.
 */
package app.ui.state

import kotlin.reflect.KProperty

class StateUI(
    val showLoadingState: () -> Unit,
    val showEmptyState: () -> Unit,
    val showFilledState: () -> Unit
) {

    fun onStateChanged(property: KProperty<*>, value: ViewState) {
        when (value) {
            ViewState.LOADING -> showLoadingState()
            ViewState.EMPTY -> showEmptyState()
            ViewState.FILLED -> showFilledState()
        }
    }
}
