/*
 * An empty marker interface that declares no methods for implementers.
 */
package app.communities.ui;

public interface CommunityMarker {}
