/*
 * Holds a static default mapping set shared by every instance, plus a per-instance ArrayMap cache
 * and an AtomicReference for the last value.
 */
package app.typeregistry;

import collection.ArrayMap;

import transform.IdentityTransformation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import util.text.TypeMapping;
import util.text.TypeMappingSet;

public final class TypeConverterRegistry {

    /**
     * One mapping from Object to Object, with an empty list and an IdentityTransformation.
     */
    public static final TypeMappingSet defaultFactory = new TypeMappingSet(
            Object.class, Object.class, Object.class,
            Collections.singletonList(new TypeMapping(Object.class, Object.class, Object.class,
                    Collections.emptyList(),
                    new IdentityTransformation(), null)), null);

    public final ArrayMap cache = new ArrayMap();
    public final AtomicReference lastValue = new AtomicReference();
}
