/*
 * Type equality axiom that treats two types as equal exactly when KotlinType.equals says so, after
 * rejecting null arguments.
 */
package overriding;

import types.KotlinType;

import checker.TypeEqualityAxioms;

public final class TypeEqualityChecker implements TypeEqualityAxioms {
    @Override
    public boolean equals(KotlinType a, KotlinType b) {
        if (a == null) {
            // The constant conditions always pick "a" here and "b" below, naming the null
            // parameter in the exception message.
            throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", 0 != 1 ? "a" : "b", "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1", "equals"));
        } else if (b == null) {
            throw new IllegalArgumentException(String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", 1 != 1 ? "a" : "b", "kotlin/reflect/jvm/internal/impl/resolve/OverridingUtil$1", "equals"));
        } else {
            return a.equals(b);
        }
    }
}
