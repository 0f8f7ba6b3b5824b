/*
 * Predicate keeping declarations that are not private and pass
 * DescriptorVisibilities.isVisibleIgnoringReceiver for owner; the private check runs first and
 * short-circuits the second.
 */
package overriding;

import descriptors.ClassDescriptor;
import descriptors.DeclarationDescriptor;
import descriptors.DescriptorVisibilities;

import functions.Function1;

public final class VisibleDeclarationFilter implements Function1 {
    public final ClassDescriptor owner;

    @Override
    public Object invoke(Object p1) {
        return invoke((DeclarationDescriptor) p1);
    }

    public Boolean invoke(DeclarationDescriptor p1) {
        return !DescriptorVisibilities.isPrivate(p1.getVisibility()) &&
                DescriptorVisibilities.isVisibleIgnoringReceiver(p1, owner, false);
    }

    public VisibleDeclarationFilter(ClassDescriptor owner) {
        this.owner = owner;
    }
}
