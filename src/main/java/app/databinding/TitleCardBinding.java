/*
 * Data-binding class for a search-result article card: title, sender name and modified-time text
 * views inside a CardView root. Built from a root view, it maps four slots and hands the three
 * text views to the superclass. It then records itself on the root and calls invalidateAll. It has
 * no variables, so executeBindings only clears the flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;


public final class TitleCardBinding extends AdapterItemGlobalSearchArticleBinding {

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.title, 1);
        viewIdIndexes.put(R.id.senderName, 2);
        viewIdIndexes.put(R.id.modifiedTextView, 3);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public TitleCardBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewIdIndexes));
    }

    private TitleCardBinding(View root, Object[] bindings) {
        // The text views go in reverse slot order, 3, 2 then 1, to match the superclass's
        // parameters: modified time first and title last.
        super(null, root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Ends up as 1, not -1, after the constructor's invalidateAll.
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
