package overriding;

/**
 * Result of isOverridable for one pair of super and sub descriptors.
 */
public enum OverridabilityResult {
    OVERRIDABLE,
    INCOMPATIBLE,
    UNKNOWN;

    OverridabilityResult() {
    }
}
