/*
 * Builds, once at class load, a table from TimelineItemType ordinals to case numbers 1 through 6,
 * so a switch on the enum can branch on a plain int lookup.
 */
package app.content;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

/**
 * Maps each {@link TimelineItemType} ordinal to its switch case index.
 */
public abstract class TimelineItemTypeSwitchMap {

    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;

    static {
        // Sized to the enum's constant count at run time; any ordinal not assigned below keeps 0,
        // which matches no case.
        int[] map = new int[TimelineItemType.values().length];
        // Each entry is guarded on its own, so a constant missing at run time raises
        // NoSuchFieldError and only that entry is skipped.
        try {
            map[TimelineItemType.BLOG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TimelineItemType.WIKI.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TimelineItemType.SHARE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TimelineItemType.PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TimelineItemType.EVENT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[TimelineItemType.POST.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = map;
    }

}
