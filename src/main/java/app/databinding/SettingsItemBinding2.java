/*
 * Concrete binding for a settings row: a root constraint layout whose headline, description and
 * warning texts are mapped into slots and passed to the parent. It binds no values and tracks only
 * a dirty flag between invalidateAll and executeBindings.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class SettingsItemBinding2 extends SettingItemContentBinding {
    /**
     * Slot 0 is the root, so the headline, description and warning land in slots 1, 2 and 3.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewIds.put(R.id.settingsItemHeadline, 1);
        sViewIds.put(R.id.settingsItemDescription, 2);
        sViewIds.put(R.id.settingsItemWarning, 3);
    }

    public SettingsItemBinding2(View view) {
        // Four slots cover the root and the three ids above; no included layouts are mapped.
        this(null, view, ViewDataBinding.mapBindings(null, view, 4, null, sViewIds));
    }

    private SettingsItemBinding2(Object obj, View view, Object[] objArr) {
        // In the parent's argument order, the description in slot 2 comes before the headline in
        // slot 1.
        super(obj, view, (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[3]);
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Leaves the flag at 1 and requests a rebind. The next executeBindings resets it to 0,
        // after which hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
