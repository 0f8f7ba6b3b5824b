/*
 * Holds a lookup table from SearchResultType ordinals to case numbers, filled once when the class
 * initializes. Ordinals 0 through 7 map to 1 through 8, so a type with ordinal 3 reads 4.
 */
package app.globalsearch;

import app.common.EnumCompanion;
import app.globalsearch.model.SearchResultType;

public abstract class RequestStateSwitchMap {
    public static final int[] $SwitchMap$app$globalsearch$model$SearchResultType;

    static {
        // Sized by the enum's constant count; slots left unwritten read as 0.
        int[] is = new int[SearchResultType.values().length];
        // Each write sits in its own try, so a NoSuchFieldError from one step skips only that slot
        // and the rest are still filled.
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            EnumCompanion companion = SearchResultType.Companion;
            is[7] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$globalsearch$model$SearchResultType = is;
    }
}
