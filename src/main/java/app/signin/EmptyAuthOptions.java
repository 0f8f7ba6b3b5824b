/*
 * An options value that holds no settings. equals accepts only other EmptyAuthOptions and compares
 * fixed null pairs instead of fields, and hashCode is a constant built from a fixed array of false
 * flags and nulls, so every instance has the same hash.
 */
package app.signin;

import app.tracking.core.Options;

import com.bumptech.glide.CoreHelpers;

import java.util.Arrays;

public final class EmptyAuthOptions implements Options {
    /**
     * Shared instance; the class has no state, so one is enough.
     */
    public static final EmptyAuthOptions INSTANCE = new EmptyAuthOptions();

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof EmptyAuthOptions)) {
            return false;
        }
        ((EmptyAuthOptions) other).getClass();
        if (!CoreHelpers.nullSafeEquals(null, null) || !CoreHelpers.nullSafeEquals(null, null) || !CoreHelpers.nullSafeEquals(null, null) || !CoreHelpers.nullSafeEquals(null, null) || !CoreHelpers.nullSafeEquals(null, null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
