/*
 * Immutable pair of a class and the TypeBinding stored with it.
 */
package app.typeregistry;

import conversion.TypeBinding;

public final class TypeEntry {
    public final Class type;
    public final TypeBinding binding;

    public TypeEntry(Class type, TypeBinding binding) {
        this.type = type;
        this.binding = binding;
    }
}
