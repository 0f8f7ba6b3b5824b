/*
 * Immutable event holding one enabled flag, with equality, hash and string all based on that flag
 * alone.
 */
package app.auth.event;

public final class PullToRefreshSidebar extends AuthServiceEvent {
    public final boolean enabled;

    public PullToRefreshSidebar(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof rejects null and other event types; the class is final, so only another
        // PullToRefreshSidebar with the same flag is equal.
        return (obj instanceof PullToRefreshSidebar) && this.enabled == ((PullToRefreshSidebar) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        return "PullToRefreshSidebar(enabled=" + this.enabled + ")";
    }
}
