/*
 * Abstract DefaultLifecycleObserver with no members; subclasses pass GlobalLifecycle.addObserver's
 * type check.
 */
package app.ui.state2;

import androidx.lifecycle.DefaultLifecycleObserver;

public abstract class LifecycleObserverAdapter implements DefaultLifecycleObserver {

}
