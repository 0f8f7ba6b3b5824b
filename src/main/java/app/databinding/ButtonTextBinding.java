/*
 * Concrete binding that puts one string on a MaterialButton: executeBindings reads
 * loginChooserLiveData and writes its value as the button text. A change reported for local field
 * 0 sets dirty bit 0x1 and invalidateAll sets 0x2, and either bit makes the next pass update the
 * text. mDirtyFlags starts at zero and the constructor requests no rebind, so nothing is pending
 * until one of those paths sets a bit.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.google.android.material.button.MaterialButton;


public final class ButtonTextBinding extends AdapterItemAuthProviderBinding  {
    public long mDirtyFlags;

    public ButtonTextBinding(Object bindingComponent, View root,
         MaterialButton providerButton
          ) {
        super(bindingComponent, root, providerButton
          );
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null loginChooserLiveData yields null text on the button.
        final java.lang.String androidXAppcompatWidgetButtonTEXTProviderNameGet = (dirtyFlags & 0x3L) != 0 && this.loginChooserLiveData != null ? (String) this.loginChooserLiveData.getValue() : null;
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.providerButton, androidXAppcompatWidgetButtonTEXTProviderNameGet);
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
                return onChangeProviderLiveData((androidx.lifecycle.LiveData<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeProviderLiveData(androidx.lifecycle.LiveData<java.lang.String> ProviderLiveData, int fieldId) {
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
