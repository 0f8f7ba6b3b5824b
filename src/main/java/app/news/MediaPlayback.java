package app.news;

/**
 * The service component's injector for {@link InjectedMediaPlaybackService} (R8 inlined its inject
 * method into the service's onCreate, which now reads the component's providers itself).
 */
public interface MediaPlayback {
}
