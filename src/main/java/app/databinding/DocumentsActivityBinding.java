/*
 * Binds the documents activity layout: a CoordinatorLayout root with an app bar, a toolbar and a
 * fragment container. Four slots are mapped, but only the toolbar is passed on to
 * ActivityDocumentBinding; the app bar and fragment container are located by id and stay in the
 * local array. The dirty flag is a single bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quaranix.geiger.engage.android.R;


public final class DocumentsActivityBinding extends ActivityDocumentBinding {
    public long dirtyFlags;
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    public DocumentsActivityBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, (ViewDataBinding.IncludedLayouts) null, idIndexMap));
    }

    private DocumentsActivityBinding(View root, Object[] bindings) {
        // Slot 2 is the toolbar according to the id map below, so changing the map's indices means
        // changing this cast too.
        super((Object) null, root, (Toolbar) bindings[2]);
        dirtyFlags = -1;
        ((CoordinatorLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        idIndexMap.put(R.id.documentsAppBar, 1);
        idIndexMap.put(R.id.toolbar, 2);
        idIndexMap.put(R.id.fragmentContainer, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object arg, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
