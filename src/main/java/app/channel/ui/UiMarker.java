/*
 * Empty marker interface with no methods; implementing it adds no behavior.
 */
package app.channel.ui;

public interface UiMarker {}
