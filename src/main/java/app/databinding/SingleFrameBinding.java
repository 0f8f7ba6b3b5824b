/*
 * Concrete binding for a layout holding one FrameLayout and no binding expressions: the
 * constructor only passes the views on, invalidateAll sets a dirty flag and asks for a rebind, and
 * executeBindings clears the flag again.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public final class SingleFrameBinding extends ActivitySearchBinding {

    /**
     * Starts at 0, so a new instance reports no pending bindings until invalidateAll.
     */
    public long dirtyFlags;

    public SingleFrameBinding(Object bindingComponent, View root, FrameLayout singleFrame) {
        super(bindingComponent, root, singleFrame);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so change callbacks never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
