/*
 * Marker subtype of ConnectionCallbacks that adds no members of its own.
 */
package app.tracking.core;

import app.lifecycle.ConnectionCallbacks;

public interface ScopedListener extends ConnectionCallbacks {
}
