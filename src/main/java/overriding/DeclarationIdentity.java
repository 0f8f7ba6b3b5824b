/*
 * Identity function over declarations; the untyped invoke casts first, so non-declarations throw
 * ClassCastException.
 */
package overriding;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import kotlin.jvm.functions.Function1;

public final class DeclarationIdentity implements Function1 {
    public DeclarationDescriptor invoke(DeclarationDescriptor p1) {
        return p1;
    }

    @Override
    public Object invoke(Object p1) {
        return invoke((DeclarationDescriptor) p1);
    }
}
