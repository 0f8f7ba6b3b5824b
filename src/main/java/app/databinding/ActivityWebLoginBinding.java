/*
 * Binds the web login layout. A three-slot mapping hands the web view and its overlay to the
 * superclass constructor, clears the root's mapping tag and registers the binding on the root.
 * With no expressions, a single dirty bit marks a pending rebind until executeBindings resets it
 * to zero.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.quaranix.geiger.engage.android.R;


public final class ActivityWebLoginBinding extends WebLoginActivityBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is cast to WebView and slot 2, the overlay, only to View; slot 0 is the root,
        // found by its tag.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.webViewOverlay, 2);
    }

    public ActivityWebLoginBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private ActivityWebLoginBinding(View root, Object[] bindings) {
        super(null, root
            , (android.webkit.WebView) bindings[1]
            , (android.view.View) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll lowers this to 0x1, so
     * hasPendingBindings is true from the start.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
