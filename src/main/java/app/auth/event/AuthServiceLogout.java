/*
 * Immutable event with one success flag; two instances are equal exactly when their flags match,
 * and the hash is that flag's hash.
 */
package app.auth.event;

public final class AuthServiceLogout extends AuthServiceEvent {
    public final boolean success;

    public AuthServiceLogout(boolean success) {
        this.success = success;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false; the class is final, so no
        // subclass can match.
        return (obj instanceof AuthServiceLogout) && this.success == ((AuthServiceLogout) obj).success;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.success);
    }

    @Override
    public final String toString() {
        return "AuthServiceLogout(success=" + this.success + ")";
    }
}
