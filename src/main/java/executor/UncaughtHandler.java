package executor;

import client.connect.RoomSqlFactory;

public interface UncaughtHandler {
    /**
     * Shared instance, created once when the interface is first initialized.
     */
    RoomSqlFactory DEFAULT = new RoomSqlFactory(0);

    /**
     * Handles the given {@link Throwable}.
     */
    void handle(Throwable t);
}
