/*
 * PRAISE gets case 1, POST gets 2 and STORY_POST gets 3; every other TimelineItemType stays 0.
 */
package app.timeline;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

// maps enum ordinals to the case numbers of switch statements over TimelineItemType
public /* synthetic */ abstract class TimelineItemTypeSwitchMap {
    /**
     * Filled once at class load; each entry has its own try, so a constant that is absent at run
     * time leaves only its own slot at 0.
     */
    public static final /* synthetic */ int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;

    static {
        int[] mapping = new int[TimelineItemType.values().length];
        try {
            mapping[TimelineItemType.PRAISE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[TimelineItemType.POST.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[TimelineItemType.STORY_POST.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = mapping;
    }
}
