package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binds the homepage widget headline item around one TextView handed straight to the superclass;
 * it watches no fields and sets no values on rebind.
 */
public final class AdapterItemHomepageWidgetHeadlineBinding extends HomepageWidgetHeadlineItemBinding {

    /**
     * Defaults to zero, and the constructor does not call invalidateAll, so hasPendingBindings
     * stays false until invalidateAll sets the bit.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public AdapterItemHomepageWidgetHeadlineBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, textView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
