package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

import s5.j_2;

/**
 * Binding for a settings row holding headline, description and warning texts, with nothing
 * observed.
 */
public final class SettingsItemBinding2 extends SettingItemContentBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewIds.put(R.id.settingsItemHeadline, 1);
        sViewIds.put(R.id.settingsItemDescription, 2);
        sViewIds.put(R.id.settingsItemWarning, 3);
    }

    public SettingsItemBinding2(View view) {
        // 4 slots: the root plus the three mapped ids.
        this(null, view, j_2.O0(view, 4, null, sViewIds));
    }

    private SettingsItemBinding2(Object obj, View view, Object[] objArr) {
        // The headline in slot 1 is passed second and the description in slot 2 first, following
        // the super constructor's order.
        super(obj, view, (TextView) objArr[2], (TextView) objArr[1], (TextView) objArr[3]);
        // All bits set until M0 narrows the state to the single pending bit.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public final void H0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void M0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Rebinding is requested after the lock is released.
        S0();
    }

    @Override
    public final boolean Q0(int i, int i2, Object obj) {
        return false;
    }
}
