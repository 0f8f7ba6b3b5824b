/*
 * Binds a layout made of several root views, of which the date text view is the only bound one.
 * mapBindings searches all the roots and fills a one-slot array whose slot 0 is that text view.
 * The first root serves as the binding's root, and every root is tagged. With no variables, a
 * rebind only clears the dirty flags.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public final class SingleTextViewBinding2 extends ViewMessageDateHeaderBinding  {

    public long mDirtyFlags = -1L;

    public SingleTextViewBinding2(View[] roots) {
        // The null table means the text view is found by its binding tag, not by id.
        this(roots, ViewDataBinding.mapBindings(null, roots, 1, null, null));
    }
    private SingleTextViewBinding2(View[] roots, Object[] bindings) {
        super(null, roots[0]
            , (TextView) bindings[0]
            );
        this.dateText.setTag(null);
        // Every root is tagged, not just roots[0], so a lookup from any of them finds this
        // binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, meaning a full rebind.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
