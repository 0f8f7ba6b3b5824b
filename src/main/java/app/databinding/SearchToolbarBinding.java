/*
 * Concrete search toolbar binding for a layout with several root views, built from an array of
 * those roots. It maps them into slots and passes the views to the superclass. It then clears the
 * tags the library used to find them, tags every root with this binding and calls invalidateAll;
 * later passes only clear the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.quaranix.geiger.engage.android.R;

import io.codetail.widget.RevealFrameLayout;

public final class SearchToolbarBinding extends ViewSearchToolbarBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Only slots 2 to 4 come from ids; slots 0 and 1 are the root Toolbar and the
        // RevealFrameLayout, as the private constructor casts them.
        VIEWS_WITH_IDS.put(R.id.searchToolbarSearch, 2);
        VIEWS_WITH_IDS.put(R.id.searchEditTextSearch, 3);
        VIEWS_WITH_IDS.put(R.id.searchEditTextSearchClose, 4);
    }

    public long dirtyFlags = -1L;

    public SearchToolbarBinding(View[] viewArray) {

        // Five slots cover those two plus the three ids in the table.
        this(viewArray, ViewDataBinding.mapBindings(null, viewArray, 5, null, VIEWS_WITH_IDS));

    }


    private SearchToolbarBinding(View[] viewArray, Object[] views) {
        super(null,
            viewArray[0],
            (EditText) views[3],
            (ImageView) views[4],
            (Toolbar) views[0],
            (Toolbar) views[2]
        );
        ((RevealFrameLayout) views[1]).setTag(null);
        toolbar.setTag(null);
        // Every root view gets the tag, so the binding can be found from any of them.
        setRootTag(viewArray);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The flag is set before requestRebind so the scheduled pass sees the binding as dirty.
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
