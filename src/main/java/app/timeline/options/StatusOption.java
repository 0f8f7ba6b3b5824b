/*
 * Two shared instances, FIRST and SECOND, of an ApplicationComponent subclass.
 */
package app.timeline.options;

public final class StatusOption extends ApplicationComponent {
  public static final StatusOption FIRST = new StatusOption();
  public static final StatusOption SECOND = new StatusOption();
}
