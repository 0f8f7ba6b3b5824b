/*
 * Lookup table for switches on TimelineItemType: each listed constant's ordinal maps to a case
 * number from 1 to 7, in the order WIKI, BLOG, EVENT, PAGE, COMMUNITY, SHARED_POST, POST.
 */
package app.views;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

public abstract class TimelineTypeMapping {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;

    static {
        // The array is sized by the enum's constant count, so any constant not listed keeps 0,
        // which matches no case.
        int[] is = new int[TimelineItemType.values().length];
        try {
            // Catching NoSuchFieldError lets the table still load if a listed constant is missing
            // from the enum at run time.
            is[TimelineItemType.WIKI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineItemType.BLOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineItemType.EVENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineItemType.PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineItemType.COMMUNITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineItemType.SHARED_POST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[TimelineItemType.POST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = is;
    }
}
