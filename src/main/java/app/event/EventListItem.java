/*
 * Declares an abstract class with no members, usable only as a base type.
 */
package app.event;

public abstract class EventListItem {

}
