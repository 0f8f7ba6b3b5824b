/*
 * Wraps one atomic boolean flag that starts true and can be shared across threads.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ActiveFlag {

    public final AtomicBoolean active = new AtomicBoolean(true);
}
