/*
 * Callback bound to one declaration. For each declaration passed in, it hands the pair to the
 * OverridingUtil's inheritanceConflict and returns Unit.
 */
package overriding;

import core.Unit;

import descriptors.DeclarationDescriptor;

import functions.Function1;

public final class ConflictReporter implements Function1 {
    public final OverridingUtil reporter;

    public final DeclarationDescriptor declaration;

    @Override
    public Object invoke(Object p1) {
        return invoke((DeclarationDescriptor) p1);
    }

    public Unit invoke(DeclarationDescriptor p1) {
        reporter.inheritanceConflict(declaration, p1);
        return Unit.INSTANCE;
    }

    public ConflictReporter(OverridingUtil reporter, DeclarationDescriptor declaration) {
        this.reporter = reporter;
        this.declaration = declaration;
    }
}
