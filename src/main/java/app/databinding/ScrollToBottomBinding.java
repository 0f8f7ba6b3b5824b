/*
 * Binds the scroll-to-bottom layout from a LinearLayout container handed to the constructor, which
 * forwards everything to ScrollToBottomBinding2. Its only binding state is one dirty bit, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.quaranix.geiger.engage.android.R;

public final class ScrollToBottomBinding extends ScrollToBottomBinding2 {
    public long dirtyFlags;
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    public ScrollToBottomBinding(Object bindingComponent, View root, LinearLayout scrollContainer) {
        // Unlike the root-based constructors in the other bindings, this one leaves dirtyFlags at
        // 0 and neither tags root nor calls invalidateAll, so hasPendingBindings returns false
        // until invalidateAll runs.
        super(bindingComponent, root, scrollContainer);
    }

    static {
        idIndexMap.put(R.id.scrollToBottomTextView, 1);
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
