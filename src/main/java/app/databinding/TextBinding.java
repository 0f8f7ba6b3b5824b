/*
 * Data-binding class for the homepage callout; it passes one TextView to its parent and binds no
 * expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

public final class TextBinding extends HomepageWidgetCalloutBinding {
    /**
     * The flag starts at 0 because the constructor does not invalidate, so nothing is pending
     * until invalidateAll sets it to 1; executeBindings clears it again.
     */
    public long mDirtyFlags;

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TextBinding(Object obj, View view, TextView textView) {
        super(obj, view, textView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
