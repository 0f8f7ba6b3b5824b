/*
 * Lists the four connection states that a StompEvent can report.
 */
package app.connection;

public enum StompEventType {
    OPENED,
    CLOSED,
    ERROR,
    FAILED_SERVER_HEARTBEAT
}
