/*
 * Binding for a layout with a single divider and no expressions. Invalidating only sets bit 0x1
 * and requests a rebind, and executing just clears the flags.
 */
package app.databinding;

import android.view.View;

public final class PlainBindingImpl extends ViewDividerBinding {

    /**
     * Starts at 0 because the constructor does not call invalidateAll, so nothing is pending at
     * first.
     */
    public long mDirtyFlags;

    public PlainBindingImpl(View root, View lineDivider, Object bindingComponent) {
        super(root, lineDivider, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is ever handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
