/*
 * Concrete binding for the file details screen. It finds the six slots of the layout in one pass
 * and hands the scroll view, the container frame and the app bar to FileDetailsBinding. It binds
 * the toolbar and content includes through their own classes. With no variables, its dirty flag
 * only records whether invalidateAll has run since the last executeBindings.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;


public final class FileDetailsFragmentBinding extends FileDetailsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Places the view with id fileDetailsFragmentContainer in slot 5 of the array that
        // mapBindings fills.
        sparseIntArray.put(R.id.fileDetailsFragmentContainer, 5);
    }

    public FileDetailsFragmentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    // bindings holds the views of this layout, indexed as in sViewsWithIds
    private FileDetailsFragmentBinding(View view, Object[] bindings) {
        super(null, view, (NestedScrollView) bindings[2], (FrameLayout) bindings[5], (AppBarLayout) bindings[1]);
        // -1 sets every bit, so the binding counts as pending until invalidateAll, at the end of
        // this constructor, narrows the mask to 1.
        this.mDirtyFlags = -1L;
        this.scrollView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        Object obj = bindings[3];
        // mapBindings leaves a slot null when no matching view is found, so each include is bound
        // only if its view is present.
        if (obj != null) {
            DetailScreenToolbarBinding.bind((View) obj);
        }
        Object obj2 = bindings[4];
        if (obj2 != null) {
            FileDetailsContentBinding.bind((View) obj2);
        }
        this.appBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
