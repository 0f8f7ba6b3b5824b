/*
 * Fieldless AuthServiceEvent subtype exposed as one shared INSTANCE for callers to reuse.
 */
package app.auth.event;

public final class AuthServiceDismissed extends AuthServiceEvent {
    public static final AuthServiceDismissed INSTANCE = new AuthServiceDismissed();

}
