/*
 * Data-binding class for a home-page widget: a title above a RecyclerView of latest blog items,
 * inside a ConstraintLayout root. The view-taking constructor maps three slots and passes the list
 * and title to the superclass. It then registers itself on the root under R.id.dataBinding and
 * calls invalidateAll. There are no variables, so the following update pass only clears the flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;


public final class LatestBlogWidgetBinding extends AdapterItemHomepageWidgetLatestBlogBinding {

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.widgetTitle, 1);
        viewIdIndexes.put(R.id.latestBlogWidgetRecyclerView, 2);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public LatestBlogWidgetBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewIdIndexes));
    }

    private LatestBlogWidgetBinding(View root, Object[] bindings) {
        // The RecyclerView from slot 2 comes before the title from slot 1, matching the
        // superclass's parameter order.
        super(null, root, (RecyclerView) bindings[2], (MaterialTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * The constructor's invalidateAll replaces the -1 initializer with 1.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
