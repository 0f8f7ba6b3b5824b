/*
 * Captures the arguments of a composable call so the call can be replayed later as a two-argument
 * callback. Invoking it passes the eight stored values, the composer and adjusted change flags to
 * d_2.f, then returns the shared UnitResult.
 */
package app.events;

import results.UnitResult;

import compose.ChangedFlags;
import app.collections.ComposeContext;

import modifier.ViewModifier;

import functions.Callback2;

public final class CameraSessionLambda implements Callback2
{
    public final ViewModifier modifier;
    public final ViewModifier backgroundModifier;
    public final int count;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    /**
     * Flags from the original call; invoke sets bit 0 (changedFlags | 0x1) before passing them
     * through updateChangedFlags, so 4 becomes 5.
     */
    public final int changedFlags;
    public final int mode;

    public CameraSessionLambda(final ViewModifier modifier, final ViewModifier backgroundModifier, final int count, final String title, final String subtitle, final boolean enabled, final int changedFlags, final int mode) {
        this.modifier = modifier;
        this.backgroundModifier = backgroundModifier;
        this.count = count;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.mode = mode;
    }

    /**
     * The composer must be a ComposeContext and the second argument an Integer, or the casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final UnitResult invoke = UnitResult.INSTANCE;
        ((Integer) changed).intValue();
        androidx.camera.extensions.internal.sessionprocessor.d_2.f(modifier, backgroundModifier, count, title, subtitle, enabled, (ComposeContext) composer, ChangedFlags.updateChangedFlags(changedFlags | 0x1), mode);
        return invoke;
    }
}
