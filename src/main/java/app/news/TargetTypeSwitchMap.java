/*
 * Lookup table from TargetTypeEnum ordinal to a small case number: BLOG_ARTICLE maps to 1,
 * TIMELINE_ITEM to 2, WIKI_ARTICLE to 3 and FILE to 4. Any other constant maps to 0.
 */
package app.news;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

public abstract class TargetTypeSwitchMap {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TargetTypeEnum;

    static {
        // Sized to the enum so every ordinal is a valid index; slots left unset stay 0.
        int[] ordinals = new int[TargetTypeEnum.values().length];
        // Each entry sits in its own try, so a constant missing from the enum at runtime raises
        // NoSuchFieldError and skips only that entry.
        try {
            ordinals[TargetTypeEnum.BLOG_ARTICLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TargetTypeEnum.TIMELINE_ITEM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TargetTypeEnum.WIKI_ARTICLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[TargetTypeEnum.FILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TargetTypeEnum = ordinals;
    }
}
