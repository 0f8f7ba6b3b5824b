/*
 * Fills int tables at class load that map constants of ContentState, TimelineItemType,
 * TimelineCreateType and TimelineSource to case numbers starting at 1, leaving unlisted slots at
 * 0. Each entry is written in its own try block that catches NoSuchFieldError, so a constant
 * missing at run time skips only that entry.
 */
package app.timeline2;

import app.state.ContentState;
import app.timeline.TimelineSource;
import timeline.TimelineCreateType;

import com.quaranix.messenger.android.io.model.receive.TimelineItemType;

public abstract class TimelineSwitchMaps {
    public static final int[] $SwitchMap$app$state$ContentState;

    static {
        int[] stateMapping = new int[ContentState.values().length];
        try {
            // These writes use fixed indexes, not ordinal(): index 1 gets 1, index 0 gets 2 and
            // index 2 gets 3. A state with ordinal 2 reads 3, and an ordinal of 3 or more reads 0.
            stateMapping[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            // Reading ContentState.EMPTY here makes this block depend on that constant resolving
            // at run time.
            ContentState state = ContentState.EMPTY;
            stateMapping[0] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ContentState state = ContentState.EMPTY;
            stateMapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        int[] itemTypeMapping = new int[TimelineItemType.values().length];
        try {
            // This table is indexed by ordinal: POST 1, WIKI 2, COMMUNITY 3, PAGE 4, BLOG 5 and
            // EVENT 6.
            itemTypeMapping[TimelineItemType.POST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypeMapping[TimelineItemType.WIKI.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypeMapping[TimelineItemType.COMMUNITY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypeMapping[TimelineItemType.PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypeMapping[TimelineItemType.BLOG.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            itemTypeMapping[TimelineItemType.EVENT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        // The field named for ContentState receives the content state table; only that array is
        // published, and the others are built and then dropped.
        $SwitchMap$app$state$ContentState = stateMapping;
        int[] createTypeMapping = new int[TimelineCreateType.values().length];
        try {
            // Fixed indexes again: index 1 gets 1, index 0 gets 2 and index 2 gets 3, and the two
            // later blocks read KUDOS first.
            createTypeMapping[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            TimelineCreateType createType = TimelineCreateType.KUDOS;
            createTypeMapping[0] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            TimelineCreateType createType = TimelineCreateType.KUDOS;
            createTypeMapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        int[] sourceMapping = new int[TimelineSource.values().length];
        try {
            // Index 2 gets 1, index 1 gets 2 and index 3 gets 3, and the two later blocks read
            // PERSONAL_TIMELINE first.
            sourceMapping[2] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            TimelineSource source = TimelineSource.PERSONAL_TIMELINE;
            sourceMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            TimelineSource source = TimelineSource.PERSONAL_TIMELINE;
            sourceMapping[3] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
