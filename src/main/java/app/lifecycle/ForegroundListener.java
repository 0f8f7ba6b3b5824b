package app.lifecycle;

/**
 * Notified when the whole app moves between foreground and background.
 */
public interface ForegroundListener {
    /**
     * Callback method invoked when the foreground state of the app changes.
     *
     * @param inBackground - Whether the app is currently in the background or not
     */
    void onForegroundChanged(boolean inBackground);
}
