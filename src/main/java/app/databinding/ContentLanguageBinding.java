/*
 * Binds the content-language screen. mapBindings fills a five-slot array from the root, and only
 * the recycler view in slot 4 reaches the superclass. Slot 2 holds the included toolbar layout,
 * bound with DetailScreenToolbarBinding.bind when present, and slots 0 and 1 are the root
 * LinearLayout and the app bar, whose tags are cleared. The dirty word follows the usual cycle:
 * set by invalidateAll, read by hasPendingBindings, cleared by executeBindings.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;


public final class ContentLanguageBinding extends LanguageBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLanguageActivityToolbar, 2);
        sViewsWithIds.put(R.id.contentLanguageLayout, 3);
        sViewsWithIds.put(R.id.recyclerViewLanguages, 4);
    }

    public ContentLanguageBinding(View root) {
        // Five slots: the root and app bar at 0 and 1, then the three ids listed above at 2 to 4.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ContentLanguageBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[4]);
        // When slot 2 is null the toolbar binding is left null rather than built from a missing
        // view.
        final DetailScreenToolbarBinding $detailScreenToolbar = (bindings[2] != null) ? DetailScreenToolbarBinding.bind((View) bindings[2]) : null;
        final CardView contentLanguageLayout = (CardView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        ((AppBarLayout) bindings[1]).setTag(null);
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
     * Every bit is set until the constructor's invalidateAll narrows the word to bit 0.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
