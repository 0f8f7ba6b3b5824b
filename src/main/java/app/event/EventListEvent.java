/*
 * Declares an empty interface, usable only as a shared marker type.
 */
package app.event;

public interface EventListEvent {

}
