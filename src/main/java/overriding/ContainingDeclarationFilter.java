/*
 * Predicate that keeps declarations whose containing declaration is the same object as owner,
 * compared by reference rather than equals.
 */
package overriding;

import descriptors.DeclarationDescriptor;
import descriptors.NamedDeclaration;

import functions.Function1;

public final class ContainingDeclarationFilter implements Function1 {
    public final NamedDeclaration owner;

    @Override
    public Object invoke(Object p1) {
        return invoke((DeclarationDescriptor) p1);
    }

    public Boolean invoke(DeclarationDescriptor p1) {
        return p1.getContainingDeclaration() == owner;
    }

    public ContainingDeclarationFilter(NamedDeclaration owner) {
        this.owner = owner;
    }
}
