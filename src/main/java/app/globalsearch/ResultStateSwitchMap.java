/*
 * Holds a second SearchResultType ordinal table, built once at class initialization. Unlike
 * RequestStateSwitchMap, it never writes ordinal 0, which stays 0, and it maps ordinals 1 through
 * 7 to themselves, so ordinal 5 reads 5.
 */
package app.globalsearch;

import app.common.EnumCompanion;
import app.globalsearch.model.SearchResultType;

public abstract class ResultStateSwitchMap {
    public static final int[] $SwitchMap$app$globalsearch$model$SearchResultType;

    static {
        int[] is = new int[SearchResultType.values().length];
        // Each write has its own try, so a NoSuchFieldError skips only that slot.
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[7] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$globalsearch$model$SearchResultType = is;
    }
}
