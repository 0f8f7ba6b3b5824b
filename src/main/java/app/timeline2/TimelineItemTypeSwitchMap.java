/*
 * Maps three TimelineItemType constants to case numbers at class load: COMMUNITY to 1, PAGE to 2
 * and EVENT to 3.
 */
package app.timeline2;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

public abstract class TimelineItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;

    static {
        // The table has one slot per constant, indexed by ordinal; unlisted types stay 0.
        int[] itemTypeMapping = new int[TimelineItemType.values().length];
        try {
            // Catching NoSuchFieldError lets loading continue when a constant is absent at run
            // time, leaving its slot 0.
            itemTypeMapping[TimelineItemType.COMMUNITY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypeMapping[TimelineItemType.PAGE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypeMapping[TimelineItemType.EVENT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = itemTypeMapping;
    }
}
