/*
 * Binds the terms-of-use screen with no bound expressions. The public constructor has mapBindings
 * collect six slots from the root. The private one casts them to the toolbar, WebView, buttons
 * layout and accept and decline buttons for the base class, then clears the root layout's tag,
 * tags the root with this binding and invalidates. executeBindings only clears the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.button.MaterialButton;

public final class TermsOfUseBinding extends ActivityTermsOfUseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.webViewTermsOfUse, 2);
        sViewsWithIds.put(R.id.buttonsLayout, 3);
        sViewsWithIds.put(R.id.acceptTermsButton, 4);
        sViewsWithIds.put(R.id.declineTermsButton, 5);
    }

    public TermsOfUseBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private TermsOfUseBinding(View root, Object[] bindings) {
        // The slot numbers come from sViewsWithIds: 1 is the toolbar, 2 the WebView, 3 the buttons
        // layout, 4 accept and 5 decline. Slot 0 is the root CoordinatorLayout, and the arguments
        // follow the base constructor's order.
        super(null, root, (MaterialButton) bindings[4], (LinearLayoutCompat) bindings[3],
                (MaterialButton) bindings[5], (Toolbar) bindings[1], (WebView) bindings[2]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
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
     * The all-ones start value is replaced with 0x1 by invalidateAll in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
