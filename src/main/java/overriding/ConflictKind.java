/*
 * Three-valued classification: OVERRIDABLE, INCOMPATIBLE and CONFLICT, with ordinals fixed by
 * declaration order.
 */
package overriding;

public enum ConflictKind {
    OVERRIDABLE,
    INCOMPATIBLE,
    CONFLICT;

    ConflictKind() {
    }
}
