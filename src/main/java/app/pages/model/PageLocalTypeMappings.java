/*
 * Lookup table from PageLocalType ordinals to small switch labels, filled once when the class
 * loads.
 */
package app.pages.model;

import com.quaranix.messenger.android.io.persistence.data.Page.Companion.PageLocalType;

// Maps each PageLocalType ordinal to the case label used when switching on it.
public abstract class PageLocalTypeMappings {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$persistence$data$Page$Companion$PageLocalType;

    static {
        // Sized to the enum's current constant count; ordinals not set stay 0.
        int[] mapping = new int[PageLocalType.values().length];
        // A constant missing at run time raises NoSuchFieldError, which is swallowed so class
        // loading still succeeds.
        try {
            mapping[PageLocalType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageLocalType.SUBSCRIBED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$persistence$data$Page$Companion$PageLocalType = mapping;
    }
}
