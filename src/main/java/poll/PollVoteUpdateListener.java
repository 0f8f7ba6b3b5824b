package poll;

/**
 * Poll event and status changes; each call carries a WidgetCallback.
 */
public interface PollVoteUpdateListener {
    void notifyEventChanged(String str, String str2, int i, boolean z, WidgetCallback callback);

    void notifyStatusChanged(int i, String str, String str2, String str3, WidgetCallback callback);
}
