/*
 * Builds a table indexed by PageLocalType ordinal that maps ALL to case 1 and SUBSCRIBED to case
 * 2. Any other constant keeps 0, which a switch treats as no match.
 */
package app.feed;

import com.quaranix.messenger.android.io.persistence.data.Page$Companion$PageLocalType;

public abstract class PageLocalTypeMapping {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$persistence$data$Page$Companion$PageLocalType;

    static {
        int[] mapping = new int[Page$Companion$PageLocalType.values().length];
        try {
            // If the constant is absent when the enum is loaded, NoSuchFieldError is swallowed and
            // its slot stays 0, so class setup still succeeds.
            mapping[Page$Companion$PageLocalType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Page$Companion$PageLocalType.SUBSCRIBED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$persistence$data$Page$Companion$PageLocalType = mapping;
    }
}
