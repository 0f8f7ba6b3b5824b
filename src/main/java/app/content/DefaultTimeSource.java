/*
 * Singleton WidgetSettings subclass, shared through INSTANCE, adding no members.
 */
package app.content;

public final class DefaultTimeSource extends WidgetSettings {

    public static final DefaultTimeSource INSTANCE = new DefaultTimeSource();

}
