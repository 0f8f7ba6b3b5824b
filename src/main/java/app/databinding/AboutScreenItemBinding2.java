/*
 * Binds the about-screen item layout. The public constructor maps the inflated view tree into a
 * four-slot array and hands the image and the two text views to the AboutScreenItemBinding
 * superclass. It then tags the root with itself and schedules a first rebind. With no observed
 * fields or variables, the dirty state is a single bit: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class AboutScreenItemBinding2 extends AboutScreenItemBinding {
    public long dirtyFlags;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the root
     * ConstraintLayout, which has no id entry.
     */
    public static final SparseIntArray idIndexMap = new SparseIntArray();

    public AboutScreenItemBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, (ViewDataBinding.IncludedLayouts) null, idIndexMap));
    }

    private AboutScreenItemBinding2(View root, Object[] bindings) {
        super(root, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], null);
        // -1 marks every bit dirty until invalidateAll, called below, narrows it to 1.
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
    public boolean onFieldChange(int localFieldId, Object arg, int fieldId) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
