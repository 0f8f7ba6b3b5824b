package app.visibility;

import descriptors.WikiRepository;
import descriptors.DefaultVisibility;

public final class ProtectedStaticVisibility extends WikiRepository {
    /**
     * Shared instance built once in the static block, named "protected_static" with the flag true.
     */
    public static final ProtectedStaticVisibility PROTECTED_STATIC;

    @Override
    public final String getInternalDisplayName() {
        return "protected/*protected static*/";
    }

    @Override
    public final WikiRepository normalize() {
        return DefaultVisibility.DEFAULT;
    }

    public ProtectedStaticVisibility(String str, boolean z) {
        super(str, z);
    }

    static {
        ProtectedStaticVisibility protectedStaticVisibility = new ProtectedStaticVisibility("protected_static", true);
        PROTECTED_STATIC = protectedStaticVisibility;
    }
}
