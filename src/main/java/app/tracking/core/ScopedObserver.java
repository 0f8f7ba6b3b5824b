/*
 * Marker subtype of Observer that declares no members of its own.
 */
package app.tracking.core;

import app.lifecycle.Observer;

public interface ScopedObserver extends Observer {
}
