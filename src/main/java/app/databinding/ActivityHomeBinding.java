/*
 * Binds the home activity layout. mapBindings fills a nine-slot array with the views it finds by
 * tag or by id, and five of them go to the superclass constructor. The root and a linear layout
 * have their mapping tags cleared, and the included toolbar view is bound with
 * ViewHomeToolbarBinding. The layout has no expressions, so one dirty flag is the only state:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.quaranix.geiger.engage.android.R;


public final class ActivityHomeBinding extends HomeActivityBinding2 {

    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-to-slot table for mapBindings; slots 0 to 2 are not listed because they are found by
        // layout tag. For example, the view with id floatActionButton lands in slot 7 and is
        // passed as the superclass's second view.
        sViewsWithIds.put(R.id.home_activity_coordinator_layout, 3);
        sViewsWithIds.put(R.id.home_activity_app_bar_layout, 4);
        sViewsWithIds.put(R.id.homeActivityAdditionalAppBarContent, 5);
        sViewsWithIds.put(R.id.home_activity_fragment_container, 6);
        sViewsWithIds.put(R.id.floatActionButton, 7);
        sViewsWithIds.put(R.id.bottomNavigation, 8);
    }

    public ActivityHomeBinding(@NonNull View root) {
        // The array size 9 covers slots 0 through 8.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private ActivityHomeBinding(View root, Object[] bindings) {
        super(null, root
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[8]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Type check for a view that the binding does not keep.
        androidx.coordinatorlayout.widget.CoordinatorLayout homeActivityCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3];
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        Object containedBinding2 = (Object) bindings[2];
        if (containedBinding2 != null) {
            // Runs only when slot 2 holds the include's root view; the returned binding is not
            // kept in a field.
            ViewHomeToolbarBinding.bind((View) containedBinding2);
        }
        // Storing the binding under R.id.dataBinding is what lets DataBindingUtil.getBinding on
        // the root return this object.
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
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending from construction; the
     * constructor's invalidateAll then narrows it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
