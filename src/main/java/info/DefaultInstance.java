/*
 * Singleton subclass of InfoBase, exposed through the static INSTANCE field.
 */
package info;

public final class DefaultInstance extends InfoBase {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
