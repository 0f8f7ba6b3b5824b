/*
 * Declares an interface with no methods, so implementing it adds nothing.
 */
package app.timeline2;

public interface TimelineFeatureMarker {
}
