/*
 * Equality key where every SentinelKey instance equals every other and all share one hash code.
 */
package app.sentinel;

public final class SentinelKey implements Key {
    public final boolean equals(Object other) {
        return other instanceof SentinelKey;
    }

    public final int hashCode() {
        return SentinelKey.class.hashCode();
    }
}
