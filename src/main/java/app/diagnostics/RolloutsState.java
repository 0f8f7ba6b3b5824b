/*
 * Immutable wrapper around a list of rollout assignments whose equality, hash and text all come
 * from that list.
 */
package app.diagnostics;

import java.util.List;

public final class RolloutsState extends RolloutsStateBase {
    public final List rolloutAssignments;

    public RolloutsState(List rolloutAssignments) {
        // The list is stored as passed, not copied.
        this.rolloutAssignments = rolloutAssignments;
    }

    public boolean equals(Object other) {
        boolean result = true;
        if (other == this) {
            return true;
        } else if (!(other instanceof RolloutsStateBase)) {
            return false;
        } else {
            List own = this.rolloutAssignments;
            // Equality follows List.equals: same size and equal elements in the same order.
            List others = ((RolloutsState) other).rolloutAssignments;
            if (!own.equals(others)) {
                result = false;
            }

            return result;
        }
    }

    public int hashCode() {
        // Throws if the list is null; an empty list hashes to 1 ^ 1000003 = 1000002.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("RolloutsState{rolloutAssignments=");
        builder.append(this.rolloutAssignments);
        builder.append("}");
        return builder.toString();
    }
}
