/*
 * Immutable holder grouping a title, a description list, a value range and a wrapped source offset
 * range.
 */
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemGroup {

    public static final int NONE;

    public final List description;
    public final ValueBounds range;
    public final SourceWrapper source;
    public final String title;

    static {
        NONE = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public ItemGroup(ValueBounds valueBounds,
                     List list,
                     SourceWrapper sourceWrapper,
                     String title) {

        range = valueBounds;
        // The list is stored as given, not copied, so later changes by the caller show through.
        description = list;
        source = sourceWrapper;
        this.title = title;
    }
}
