/*
 * Concrete binding for the home activity layout, which has no binding expressions. The constructor
 * maps six slots and passes the fragment container (slot 5) and the app bar (slot 3) to the
 * superclass. It casts the extra app-bar content at slot 4 only to check its type, and binds the
 * included toolbar at slot 2 when present. Its flags only track the pending pass requested by
 * invalidateAll, which executeBindings clears.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;

public final class HomeActivityBinding extends GlobalSearchActivityBinding  {

    public static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.home_activity_app_bar_layout, 3);
        sViewIdMap.put(R.id.homeActivityAdditionalAppBarContent, 4);
        sViewIdMap.put(R.id.fragmentContainer, 5);
    }

    public long mDirtyFlags = -1L;

    public HomeActivityBinding(View root) {
        // Six slots: LinearLayouts at 0 and 1, the toolbar include at 2, and the id-mapped views
        // at 3 to 5.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewIdMap));
    }
    private HomeActivityBinding(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[5]
            , (AppBarLayout) bindings[3]
            );
        // this view is not kept, only checked for its type
        ConstraintLayout additionalAppBarContent = (ConstraintLayout) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        if (bindings[2] != null) {
            // The returned toolbar binding is not stored, so it cannot be reached through this
            // object.
            ViewHomeToolbarBinding.bind((View) bindings[2]);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
