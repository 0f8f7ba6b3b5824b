package app.activity;

/**
 * Marker that the activity component implements; the activity's member injection casts its
 * component to it.
 */
public interface ManageGroupChannelContactsActivityInjector {}
