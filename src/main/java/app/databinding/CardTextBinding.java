/*
 * Concrete binding for a card whose footer TextView shows the current value of loadingState. The
 * constructor maps the root's views into two slots, the CardView at 0 and the footer text at 1. It
 * then registers itself on the root and forces a first pass. Changes on local field 0 set dirty
 * bit 0x1 and invalidateAll sets 0x2, and executeBindings rewrites the footer text when either bit
 * is set.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;


public final class CardTextBinding extends AdapterItemGlobalSearchFooterBinding  {
    public long mDirtyFlags = -1L;
    public CardTextBinding(View root) {
        // mapBindings is given two slots and no id table, so only views carrying binding tags are
        // found.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, null));
    }
    private  CardTextBinding(View root, Object[] bindings) {
        super(null, root, ((TextView) bindings[1])
            );
        ((CardView) bindings[0]).setTag(null);
        this.footerText.setTag(null);
        // Storing the binding under R.id.dataBinding lets DataBindingUtil.getBinding return this
        // instance for the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When loadingState is null or holds null, the footer text is set to null.
        final java.lang.String androidXAppcompatWidgetButtonTEXTLoadingStateGet = (dirtyFlags & 0x3L) != 0 && loadingState != null ? (String) loadingState.getValue() : null;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.footerText, androidXAppcompatWidgetButtonTEXTLoadingStateGet);
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((androidx.lifecycle.LiveData<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.lifecycle.LiveData<java.lang.String> LoadingState, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
