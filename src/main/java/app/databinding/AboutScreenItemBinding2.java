package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

import layouts.IncludedLayouts;

public final class AboutScreenItemBinding2 extends AboutScreenItemBinding {
    public long dirtyFlags;
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    public AboutScreenItemBinding2(View root) {
        this(root, mapBindings(root, 4, (IncludedLayouts) null, idIndexMap));
    }

    private AboutScreenItemBinding2(View root, Object[] bindings) {
        super(root, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], null);
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    static {
        idIndexMap.put(R.id.aboutScreenItemText, 1);
        idIndexMap.put(R.id.aboutScreenItemTextValue, 2);
        idIndexMap.put(R.id.aboutScreenNavigationIcon, 3);
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object arg) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
