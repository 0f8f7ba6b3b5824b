/*
 * Builds two tables, indexed by enum ordinal, that turn enum constants into case numbers for
 * switches. For TargetTypeEnum, WIKI_ARTICLE maps to 1 and BLOG_ARTICLE to 2. For
 * TimelineItemType, BLOG maps to 1 and WIKI to 2. Constants not listed keep 0.
 */
package app.feed;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;
import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

public abstract class TargetTypeMapping {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TargetTypeEnum;
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType;

    static {
        // Each assignment is guarded by its own try, so a missing constant leaves only its own
        // slot at 0.
        int[] targetMapping = new int[TargetTypeEnum.values().length];
        try {
            targetMapping[TargetTypeEnum.WIKI_ARTICLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            targetMapping[TargetTypeEnum.BLOG_ARTICLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TargetTypeEnum = targetMapping;
        // Sized from the TimelineItemType constants so that every ordinal has a slot.
        int[] itemMapping = new int[TimelineItemType.values().length];
        try {
            itemMapping[TimelineItemType.BLOG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            itemMapping[TimelineItemType.WIKI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TimelineItemType = itemMapping;
    }
}
