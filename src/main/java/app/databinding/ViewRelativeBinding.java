/*
 * Provides a concrete binding over a RelativeLayout that binds no data. It tracks a single dirty
 * bit only so that the library's rebind cycle can start and finish: invalidateAll sets the bit and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class ViewRelativeBinding extends ViewRowImageGroupBinding {

    /**
     * Defaults to 0, so unlike the login binding a new instance reports no pending work until
     * invalidateAll is called.
     */
    public long dirtyFlags;

    public ViewRelativeBinding(Object bindingComponent, View root, RelativeLayout layout) {
        super(bindingComponent, root, layout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass consists only of clearing the flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
