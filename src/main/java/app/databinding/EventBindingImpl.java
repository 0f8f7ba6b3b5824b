/*
 * Binding for a global-search event card whose views have ids but no expressions, so rebinding
 * only clears its dirty bits. The public constructor maps the root's views into a four-slot array
 * and hands the typed entries to the superclass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;

public final class EventBindingImpl extends AdapterItemGlobalSearchEventBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.senderImageView, 1);
        sViewsWithIds.put(R.id.senderImageReplacementInitial, 2);
        sViewsWithIds.put(R.id.eventName, 3);
    }

    public EventBindingImpl(View root) {
        // mapBindings fills four slots: slot 0 is the card root, and slots 1 to 3 are the views
        // listed in sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private EventBindingImpl(View root, Object[] bindings) {
        super(root
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , null
            );
        ((CardView) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be found from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Field initializers have already run, so this replaces the all-ones start value with 0x1
        // and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; clearing the bits makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
