/*
 * Singleton subclass of InfoBase, reached through its INSTANCE field.
 */
package info;

public final class AlternateInstance extends InfoBase {
    public static final AlternateInstance INSTANCE = new AlternateInstance();
}
