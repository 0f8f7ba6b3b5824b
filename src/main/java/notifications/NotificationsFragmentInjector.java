package notifications;

/**
 * Marker that the fragment component implements; the fragment's member injection casts its
 * component to it.
 */
public interface NotificationsFragmentInjector {}
