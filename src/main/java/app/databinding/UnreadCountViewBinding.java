/*
 * Concrete binding for the scroll-to-unread control, whose LinearLayout root holds one
 * UnreadCountView. The constructor maps the two views, passes the count view to the superclass,
 * tags the root with this binding and calls invalidateAll. Later passes only clear the dirty flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.views.UnreadCountView;

public final class UnreadCountViewBinding extends ScrollToUnreadMessageViewBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.unreadCountView, 1);
    }

    public UnreadCountViewBinding(View view) {

        // Two slots: 0 for the root and 1 for the single id in the table.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, VIEWS_WITH_IDS));

    }


    private UnreadCountViewBinding(View view, Object[] views) {
        super(null, view, (UnreadCountView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        // The tag lets the library return this binding for the same root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
        // Set before requestRebind so the scheduled pass sees the binding as dirty.
        synchronized (this) {
            dirtyFlags = 1L;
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
