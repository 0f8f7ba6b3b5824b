/*
 * Immutable pair of a class and the TypeFactory stored with it.
 */
package app.typeregistry;

import conversion.TypeFactory;

public final class TypeFactoryEntry {
    public final Class type;
    public final TypeFactory factory;

    public TypeFactoryEntry(Class type, TypeFactory factory) {
        this.type = type;
        this.factory = factory;
    }
}
