package app.ui.state2;

import androidx.lifecycle.l_2;

/**
 * Base for l_2 observers; it adds no members of its own.
 */
public abstract class LifecycleObserverAdapter implements l_2 {

}
