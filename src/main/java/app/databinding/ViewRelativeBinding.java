package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Binding with no expressions; the dirty flag only records that a rebind was asked for.
 */
public final class ViewRelativeBinding extends ViewRowImageGroupBinding {

    public long dirtyFlags;

    public ViewRelativeBinding(Object bindingComponent, View root, RelativeLayout layout) {
        super(bindingComponent, root, layout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough since nothing is bound; it is cleared by executeBindings.
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean Q0(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

}
