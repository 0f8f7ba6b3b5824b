package app.timeline.details;

/**
 * Marker that the fragment component implements; {@link BaseInjectFragment}'s member injection casts
 * its component to it for {@link TimelineDetailsFragment2}.
 */
public interface TimelineDetailsFragment2Injector {}
