/*
 * Process-wide registry of bound service connections, keyed by NotificationListEntry with one
 * CommentStore per key. bindService adds a ChannelDao client, creating and binding the entry on
 * first use; unbindService removes the client and, once an entry has no clients left, posts a
 * delayed message 0 carrying the key to a CallbackHandler that runs ConnectionCallback on the main
 * looper. All map access happens under the connections monitor.
 */
package client.connect;

import android.content.Context;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.concurrent.Executor;

import dispatch.ConnectionCallback;
import handlers.CallbackHandler;
import tracking.ConnectionTracker;

public final class ConnectionManager {

    public static HandlerThread handlerThread;
    public static ConnectionManager instance;
    public static final Object lock = new Object();

    public final Context appContext;
    public final long timeoutMs;
    /**
     * Maps NotificationListEntry keys to CommentStore entries and also serves as the lock for
     * them.
     */
    public final HashMap connections;
    public final ConnectionTracker pool;
    public final long unbindDelayMs;
    /**
     * Volatile so threads reading the handler see the instance assigned in the constructor.
     */
    public volatile CallbackHandler handler;

    /**
     * Lazily builds the single instance under the static lock from the application context and
     * main looper; later calls ignore their context.
     */
    public static ConnectionManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null)
                instance = new ConnectionManager(context.getApplicationContext(), context.getMainLooper());
            return instance;
        }
    }

    public ConnectionManager(Context context, Looper looper) {
        connections = new HashMap();
        ConnectionCallback callback = new ConnectionCallback(this);
        appContext = context.getApplicationContext();
        handler = new CallbackHandler(looper, callback, 3);
        pool = ConnectionTracker.getInstance();
        // Waits 5 s between the last client leaving and the unbind message; timeoutMs is 300000
        // ms, five minutes.
        unbindDelayMs = 5000L;
        timeoutMs = 300000L;
    }

    public final void unbindService(String packageName, String className, int flag, ChannelDao connection, boolean flag2) {
        // The key is rebuilt from its parts, so it must equal the one used in bindService for the
        // lookup to find the entry.
        NotificationListEntry key = new NotificationListEntry(packageName, className, flag, flag2);
        synchronized(connections) {
            CommentStore connCache = (CommentStore)connections.get(key);
            if(connCache == null)
            {
                throw new IllegalStateException("Nonexistent connection status for service config: " + key.toString());
            }
            // A missing entry, or a client never bound to it, throws IllegalStateException instead
            // of being ignored.
            if(!connCache.clients.containsKey(connection))
            {
                throw new IllegalStateException((new StringBuilder("Trying to unbind a GmsServiceConnection  that was not bound before.  config=")).append(key.toString()).toString());
            }
            connCache.clients.remove(connection);
            // Only removing the last client schedules the message, so any remaining client keeps
            // the entry alive.
            if(connCache.clients.isEmpty())
            {
                Message msg = handler.obtainMessage(0, key);
                handler.sendMessageDelayed(msg, unbindDelayMs);
            }
            return;
        }
    }

    public final boolean bindService(NotificationListEntry key, ChannelDao connection, String action, Executor executor) {
        boolean flag = false;
        synchronized(connections) {
            CommentStore connCache = (CommentStore)connections.get(key);
            if(connCache == null)
            {
                connCache = new CommentStore(this, key);
                connCache.clients.put(connection, connection);
                connCache.bind(action, executor);
                connections.put(key, connCache);
            } else
            {
                // Drops what-0 messages whose object is this key before adding the client, so a
                // pending delayed message is not left to act on an entry that is in use again.
                handler.removeMessages(0, key);
                // Binding the same ChannelDao twice to one key throws.
                if(connCache.clients.containsKey(connection))
                {
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + key.toString());
                }
                connCache.clients.put(connection, connection);
                // State 1 hands the stored component name and binder to the new client at once,
                // state 2 starts a new bind, and any other state only records the client.
                if(connCache.state == 1)
                {
                    connection.onServiceConnected(connCache.componentName, connCache.binder);
                } else
                if(connCache.state == 2)
                    connCache.bind(action, executor);
            }
            // Returns the entry's bound flag, read under the lock, for both new and existing
            // entries.
            flag = connCache.bound;
        }
        return flag;
    }
}
