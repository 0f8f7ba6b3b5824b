/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package app.views;

public abstract class BaseComponent {
}
