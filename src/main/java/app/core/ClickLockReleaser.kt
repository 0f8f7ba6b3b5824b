/*
 * Watches a lifecycle owner and reacts to the first event in releaseOn that arrives after the
 * owner's state has changed since the previous event. It then sets the shared click flag to active
 * and stops observing. Each annotated handler passes its event to handleEvent, which keeps
 * lastState current.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class ClickLockReleaser(
    @JvmField val clickLock: ActiveFlag,
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val releaseOn: List<Lifecycle.Event>
) : LifecycleObserver {
    /**
     * Starts from the owner's state at construction, so the first event is compared against that
     * state.
     */
    @JvmField
    var lastState: Lifecycle.State = lifecycleOwner.lifecycle.currentState

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny() = handleEvent(Lifecycle.Event.ON_ANY)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() = handleEvent(Lifecycle.Event.ON_CREATE)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() = handleEvent(Lifecycle.Event.ON_PAUSE)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() = handleEvent(Lifecycle.Event.ON_RESUME)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() = handleEvent(Lifecycle.Event.ON_START)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() = handleEvent(Lifecycle.Event.ON_STOP)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun removeObserver() {
        handleEvent(Lifecycle.Event.ON_DESTROY)
        // Removal happens even when ON_DESTROY is not in releaseOn.
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    fun handleEvent(
        event: Lifecycle.Event
    ) {
        // With releaseOn set to [ON_DESTROY], a destroy that moves the state from CREATED to
        // DESTROYED passes both checks.
        if (
            lifecycleOwner.lifecycle.currentState != lastState &&
            event in releaseOn
        ) {
            clickLock.active.set(true)
            lifecycleOwner.lifecycle.removeObserver(this)
        }
        lastState = lifecycleOwner.lifecycle.currentState
    }
}
