/*
 * Immutable triple of a source class, a target class and the TypeAdapter stored with them.
 */
package app.typeregistry;

import conversion.TypeAdapter;

public final class TypeAdapterEntry {
    public final Class sourceType;
    public final Class targetType;
    public final TypeAdapter adapter;

    public TypeAdapterEntry(Class sourceType, Class targetType, TypeAdapter adapter) {
        this.sourceType = sourceType;
        this.targetType = targetType;
        this.adapter = adapter;
    }
}
