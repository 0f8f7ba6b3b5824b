/*
 * Concrete binding for a layout with one text view, built on the apps-group separator base. It
 * binds no expressions; its single dirty bit records only that invalidateAll was called.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class SingleTextViewBinding extends ViewAppsGroupSeparatorBinding {

    /**
     * Starts at 0 because the constructor does not invalidate; invalidateAll sets 0x1 and
     * executeBindings clears it.
     */
    public long dirtyFlags;

    public SingleTextViewBinding(Object bindingComponent, View root, TextView text) {
        // There are no view ids to map, so the text view is handed straight to the parent.
        super(bindingComponent, root, text);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
