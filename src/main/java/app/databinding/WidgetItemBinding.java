/*
 * Concrete binding for a home page widget item: a CardView root and one text view mapped by index,
 * with no observed values. A single dirty bit marks a pending pass, which only clears it.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;

public final class WidgetItemBinding extends AdapterItemHomepageWidgetBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public WidgetItemBinding(View view) {
        // Two slots: 0 is the card root and 1 the itemWidgetText view, as listed in the static
        // table.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout by index.
    private WidgetItemBinding(View view, Object[] bindings) {
        // The superclass gets 0 and null; the text view is cast from the array only as a local.
        super(0, view, null);
        TextView itemWidgetText = (TextView) bindings[1];
        ((CardView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Requests an initial pass; with no bound values it only clears the flag.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.itemWidgetText, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
