/*
 * Builds an array indexed by TimelineItemType ordinal that maps POST to 1, WIKI to 2, COMMUNITY to
 * 3, BLOG to 4, PAGE to 5 and EVENT to 6. Each entry is set inside its own try block, so a
 * constant missing at runtime throws a NoSuchFieldError that is caught. That slot then stays 0, as
 * does the slot of every unlisted type.
 */
package app.bookmark;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

public abstract class BookmarkTypeMapping {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;

    static {
        int[] mapping = new int[TimelineItemType.values().length];
        try {
            mapping[TimelineItemType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineItemType.WIKI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineItemType.COMMUNITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineItemType.BLOG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineItemType.PAGE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TimelineItemType.EVENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = mapping;
    }
}
