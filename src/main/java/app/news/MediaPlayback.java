package app.news;

/**
 * Marker that the service component implements; the media playback service's member injection
 * casts its component to it.
 */
public interface MediaPlayback {}
