/*
 * Returns its input unchanged and ignores the options, with one shared instance exposed as
 * IDENTITY.
 */
package transform;

import hb.k_2;

import util.text.c0_2;

public final class IdentityTransformation implements Transformation {
    /**
     * Shared instance.
     */
    public static final IdentityTransformation IDENTITY = new IdentityTransformation();

    @Override
    public final c0_2 transform(c0_2 value, k_2 options) {
        return value;
    }
}
