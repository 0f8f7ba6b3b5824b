/*
 * Callbacks for poll vote changes on a widget, each given position, widget and option ids plus a
 * WidgetCallback.
 */
package poll;

public interface PollVoteUpdateListener {
    void notifyEventChanged(String widgetId, String optionId, int position, boolean selected, WidgetCallback callback);

    void notifyStatusChanged(int position, String widgetId, String optionId, String voteId, WidgetCallback callback);
}
