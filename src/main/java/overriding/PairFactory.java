/*
 * Two-argument function that packs two callable descriptors into a kotlin Pair; each is cast
 * first, so other types throw ClassCastException.
 */
package overriding;

import kotlin.Pair;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

import kotlin.jvm.functions.Function2;

public final class PairFactory implements Function2 {
    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((CallableDescriptor) p1, (CallableDescriptor) p2);
    }

    public Pair invoke(CallableDescriptor p1, CallableDescriptor p2) {
        return new Pair(p1, p2);
    }
}
