/*
 * Carries one connection state change. The exception constructor always sets the state to ERROR
 * and stores the exception, while the other constructor leaves error null.
 */
package app.connection;

import java.util.TreeMap;

public final class StompEvent {
    public Exception error;
    public final StompEventType state;

    public StompEvent(StompEventType stompEventType) {
        new TreeMap<>();
        this.state = stompEventType;
    }

    public StompEvent(Exception exception) {
        StompEventType stompEventType = StompEventType.ERROR;
        new TreeMap<>();
        this.state = stompEventType;
        this.error = exception;
    }
}
