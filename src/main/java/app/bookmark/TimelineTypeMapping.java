/*
 * Maps each TimelineItemType ordinal to a case number, in an order that differs from
 * BookmarkTypeMapping: EVENT 1, BLOG 2, STORY_POST 3, POST 4, PAGE 5, COMMUNITY 6, WIKI 7 and
 * INSIGHTS_SURVEY 8. A constant that is missing at runtime throws a NoSuchFieldError that is
 * caught, and its slot keeps the value 0.
 */
package app.bookmark;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

public abstract class TimelineTypeMapping {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;

    static {
        // Sizing the array from values().length gives every constant a slot, and any constant not
        // listed below defaults to 0.
        int[] mapping = new int[TimelineItemType.values().length];
        try {
            mapping[TimelineItemType.EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineItemType.BLOG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineItemType.STORY_POST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineItemType.POST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineItemType.PAGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineItemType.COMMUNITY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineItemType.WIKI.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineItemType.INSIGHTS_SURVEY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = mapping;
    }
}
