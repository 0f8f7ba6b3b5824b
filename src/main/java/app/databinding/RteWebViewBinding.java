/*
 * Binding for the rich-text editor widget: a CardView root holding a scroll container and a
 * WebView, found by id. A LiveData watched at local field 0 sets bit 0x1 when it changes, and
 * invalidateAll sets 0x4. executeBindings only clears the bits and writes nothing to the views.
 * The public constructor maps three slots; the private one passes slots 1 and 2 to the base, tags
 * the root and invalidates.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import android.util.SparseIntArray;
import android.view.View;


import com.quaranix.geiger.engage.android.R;

public final class RteWebViewBinding extends WidgetRteBinding  {

    /**
     * The root takes slot 0, so the two ids use slots 1 and 2, and mapBindings is given 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.rteWebView, 2);
    }

    /**
     * Starts at -1, so a rebind is pending from construction on.
     */
    public long mDirtyFlags = -1L;
    public RteWebViewBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));

    }
    private RteWebViewBinding(View root, Object[] bindings) {
        super(null, root, (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        ((androidx.cardview.widget.CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 
                0x4L
        ;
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHtml((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHtml(LiveData ViewModelHtml, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other id returns false, and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clearing the flags is the whole pass. After it, hasPendingBindings is false until the
     * LiveData changes or invalidateAll runs again.
     */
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
