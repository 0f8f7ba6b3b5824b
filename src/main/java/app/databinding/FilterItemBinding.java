package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

import s5.j_2;

/**
 * Binding for one selected search filter chip holding its name and the remove button.
 */
public final class FilterItemBinding extends SelectedSearchFiltersItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIdMap.put(R.id.filterName, 1);
        viewIdMap.put(R.id.removeFilter, 2);
    }

    public FilterItemBinding(View view) {
        // Size 3 is the root in slot 0 plus the two mapped views.
        this(view, j_2.O0(view, 3, null, viewIdMap));
    }

    private FilterItemBinding(View view, Object[] bindings) {
        // The remove icon from slot 2 comes before the name from slot 1, and the last superclass
        // argument is null.
        super(view, (ImageView) bindings[2], (TextView) bindings[1], null);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so lookups by the data binding tag find it.
        view.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public void H0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean K0() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void M0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        S0();
    }

    @Override
    public boolean Q0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
