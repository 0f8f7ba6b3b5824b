package di;

/**
 * Marker that the singleton component implements; the application's member injection casts its
 * component to it.
 */
public interface ApplicationComponent {}
