/*
 * Fieldless AuthServiceEvent subtype exposed as one shared INSTANCE for callers to reuse.
 */
package app.auth.event;

public final class AuthServiceIdle extends AuthServiceEvent {
    public static final AuthServiceIdle INSTANCE = new AuthServiceIdle();

}
