/*
 * Keeps the class loader that loaded this class in one static field.
 */
package keyed;

public abstract class ClassLoaderHolder {

    public static final ClassLoader classLoader = ClassLoaderHolder.class.getClassLoader();
}
