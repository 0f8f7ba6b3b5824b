/*
 * Stores the label, time range, offsets, flags and count of a PageItem.drawItem call and replays
 * that call when invoked with a composer, returning UnitResult.INSTANCE.
 */
package app.events;

import results.UnitResult;

import compose.ChangedFlags;
import app.collections.ComposeContext;

import pages.PageItem;

import functions.Callback2;

public final class ContentLambda implements Callback2 {
    public final long startMillis;
    public final long endMillis;
    public final float offsetX;
    public final float offsetY;
    public final String label;
    public final int changedFlags;
    public final int count;

    /**
     * Parameters arrive label-first, and drawItem also receives label, startMillis, endMillis,
     * offsetX and offsetY in that order.
     */
    public ContentLambda(final String label, final long startMillis, final long endMillis, final float offsetX, final float offsetY, final int changedFlags, final int count) {
        this.label = label;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.changedFlags = changedFlags;
        this.count = count;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final UnitResult invoke = UnitResult.INSTANCE;
        ((Integer) changed).intValue();
        // Bit 0 is forced on in the stored flags, so 0 becomes 1, before updateChangedFlags; the
        // stored count goes last.
        PageItem.drawItem(label, startMillis, endMillis, offsetX, offsetY, (ComposeContext) composer, ChangedFlags.updateChangedFlags(changedFlags | 0x1), count);
        return invoke;
    }
}
