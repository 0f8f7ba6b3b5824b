/*
 * Binding for a layout with an edit text, a floating action button, an app bar, a coordinator
 * layout and a recycler view, with no bound expressions. invalidateAll sets a dirty flag and
 * schedules a rebind. hasPendingBindings reports that flag. executeBindings only clears it, so
 * these methods never write to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityGroupNameBinding2 extends ActivityGroupNameBinding {
    /**
     * Static map from view id to its slot in the bindings array, filled once by the static block
     * below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means up to date. Every read and write of it in this class happens while holding this
     * object's monitor.
     */
    public long mDirtyFlags;

    public ActivityGroupNameBinding2(Object bindingComponent, View root, TextInputEditText editTextGroupName, FloatingActionButton fBtnCreateGroupChannel, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, RecyclerView recyclerViewGroupNameActivity) {
        super(bindingComponent, root, editTextGroupName, fBtnCreateGroupChannel, appBarLayout, coordinatorLayout, recyclerViewGroupNameActivity);
    }

    static {
        sViewsWithIds.put(R.id.group_name_activity_text_input_layout, 3);
        sViewsWithIds.put(R.id.editTextGroupName, 4);
        sViewsWithIds.put(R.id.recyclerViewGroupNameActivity, 5);
        sViewsWithIds.put(R.id.fBtnCreateGroupChannel, 6);
    }

    @Override
    public final void invalidateAll() {
        ActivityGroupNameBinding2 activityGroupNameBinding2 = this;
        // The lock keeps this write from racing with the clear in executeBindings.
        synchronized (this) {
            activityGroupNameBinding2.mDirtyFlags = 1L;
        }
        // The flag is set before the rebind is scheduled, so hasPendingBindings already answers
        // true while the rebind is waiting.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object arg1, int variableId) {
        // No observable fields are registered, so a change notification never marks anything
        // dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all there is to do, because the layout has no bound expressions
            // to write to the views.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
