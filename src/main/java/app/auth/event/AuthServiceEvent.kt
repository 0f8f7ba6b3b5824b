package app.auth.event

/**
 * An event that the web login page posts to the app through its JavaScript bridge (login, logout,
 * idle, transitions, ...); the subclasses in this package are the kinds.
 */
abstract class AuthServiceEvent
