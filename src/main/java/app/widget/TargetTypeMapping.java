package app.widget;

import com.quaranix.messenger.android.io.model.receive.TargetTypeEnum;

// Maps TargetTypeEnum ordinals to the case numbers used by switch statements.
public abstract class TargetTypeMapping {
    public static final int[] $SwitchMap$com$quaranix$messenger$android$io$model$receive$TargetTypeEnum;

    static {
        // Sized by the enum's own length; ordinals with no case stay 0, which the switch treats as
        // default.
        int[] is = new int[TargetTypeEnum.values().length];
        // Each entry is guarded so a missing constant at runtime skips only that case rather than
        // failing class initialisation.
        try {
            is[TargetTypeEnum.FILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TargetTypeEnum.BLOG_ARTICLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TargetTypeEnum.COMMENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[TargetTypeEnum.WIKI_ARTICLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[TargetTypeEnum.TIMELINE_ITEM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$quaranix$messenger$android$io$model$receive$TargetTypeEnum = is;
    }
}
