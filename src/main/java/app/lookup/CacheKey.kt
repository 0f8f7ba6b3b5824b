/*
 * Cache key whose equality and hash both combine scope, label and index, so two keys match only
 * when all three are equal.
 */
package app.lookup

import scope.ScopeKey
import support.HashSupport

class CacheKey(
    val scope: ScopeKey,
    val label: String?,
    val index: Int,
) : CacheEntry() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is CacheKey) {
            if (scope == other.scope && label == other.label && index == other.index) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // A null label contributes 0; for example, a scope hash of 2 and a null label give
        // (2*31+0)*31 = 1922 before the index hash is added.
        val result = (scope.hashCode() * 31 + (label?.hashCode() ?: 0)) * 31
        return HashSupport.hashOf(index) + result
    }
}
