package app.lifecycle;

/** Callbacks for changes of a client's connection state. */
public interface ConnectionCallbacks {

  /**
   * Called when the client is connected.
   */
  void onConnected();

  /**
   * Called when the client connection is suspended.
   *
   * @param cause the reason for the suspension.
   */
  void onConnectionSuspended(int cause);
}
