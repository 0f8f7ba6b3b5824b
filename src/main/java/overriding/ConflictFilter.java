/*
 * Returned by OverridingStrategy.getContract; its three constants select conflicts only, successes
 * only or both.
 */
package overriding;

public enum ConflictFilter {
    CONFLICTS_ONLY,
    SUCCESS_ONLY,
    BOTH;

    ConflictFilter() {
    }
}
