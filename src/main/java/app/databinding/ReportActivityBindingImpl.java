/*
 * Maps the report screen's views into the fields of ActivityReportItemBinding; there are no
 * expressions, so executeBindings only clears the flags. The id map places the app bar, toolbar,
 * message input layout, message field, anonymous switch and send button at slots 1 to 6, with the
 * root at slot 0. Four of them become fields; the app bar and the input layout are only cast.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ReportActivityBindingImpl extends ActivityReportItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.textReportMessage, 3);
        sViewsWithIds.put(R.id.reportMessage, 4);
        sViewsWithIds.put(R.id.reportAnonymouslySwitch, 5);
        sViewsWithIds.put(R.id.sendReportButton, 6);
    }

    public long mDirtyFlags = -1L;

    public ReportActivityBindingImpl(View root) {
        // Seven slots: the root plus six mapped ids.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private ReportActivityBindingImpl(View root, Object[] bindings) {
        // Arguments follow the superclass order (switch, message, button, toolbar), not the slot
        // order.
        super(null, root
            , (SwitchMaterial) bindings[5]
            , (TextInputEditText) bindings[4]
            , (MaterialButton) bindings[6]
            , (Toolbar) bindings[2]
            );
        // Type checks for views that have no field of their own.
        AppBarLayout appBar = (AppBarLayout) bindings[1];
        // A wrong view type at slot 1 or slot 3 fails here with ClassCastException, even though
        // the values are not kept.
        TextInputLayout textReportMessage = (TextInputLayout) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Tagging the root lets the runtime return this binding for the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 means a full invalidation; with no fields observed, it is the
                // only bit ever set.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
