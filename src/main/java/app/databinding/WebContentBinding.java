package app.databinding;

import android.view.View;
import android.webkit.WebView;

/**
 * Data binding for a WebView layout with no observed fields.
 */
public final class WebContentBinding extends WidgetPluginItemBinding {
    /**
     * Starts at zero, unlike bindings that start with all bits set to -1.
     */
    public long mDirtyFlags;

    // No observed fields, so a field change never marks this binding dirty.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public WebContentBinding(Object obj, View view, WebView webView) {
        super(obj, view, webView);
    }

    // Clears the dirty flags.
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is still set.
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Marks the whole binding dirty.
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit covers the only dirty state.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
