/*
 * Pluggable rule set: isOverridable judges a super and a sub callable within a parent class, and
 * getContract returns a ConflictFilter.
 */
package overriding;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface OverridingStrategy {
    ConflictFilter getContract();

    OverridabilityResult isOverridable(
            CallableDescriptor superDescriptor,
            CallableDescriptor subDescriptor,
            ClassDescriptor parentClass
    );
}
