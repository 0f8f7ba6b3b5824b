/*
 * Receives a refreshing flag and a notifications description string from its caller.
 */
package app.home;

public interface HomeListener {
    void setRefreshing(boolean refreshing);

    void setNotificationsDescription(String description);
}
