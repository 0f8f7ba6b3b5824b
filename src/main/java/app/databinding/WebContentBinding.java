package app.databinding;

import android.view.View;
import android.webkit.WebView;

/**
 * Data binding for a WebView layout with no observed fields.
 */
public final class WebContentBinding extends WebViewDataBindingBase {
    /**
     * Starts at zero, unlike bindings that start with all bits set to -1.
     */
    public long mDirtyFlags;

    // No observed fields, so a field change never marks this binding dirty.
    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public WebContentBinding(Object obj, View view, WebView webView) {
        super(obj, view, webView);
    }

    // Clears the dirty flags.
    @Override
    public final void H0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is still set.
    @Override
    public final boolean K0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    // Marks the whole binding dirty.
    @Override
    public final void M0() {
        synchronized (this) {
            // A single bit covers the only dirty state.
            this.mDirtyFlags = 1L;
        }
        S0();
    }
}
