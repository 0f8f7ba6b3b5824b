package app.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for a separator with one text view and no variables.
 */
public final class SingleTextViewBinding extends ViewAppsGroupSeparatorBinding {

    public long dirtyFlags;

    public SingleTextViewBinding(Object bindingComponent, View root, TextView text) {
        super(bindingComponent, root, text);
    }

    @Override
    public final void H0() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void M0() {
        synchronized (this) {
            // Bit 1 marks the first pass as pending before scheduling.
            this.dirtyFlags = 0x1L;
        }
        S0();
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
