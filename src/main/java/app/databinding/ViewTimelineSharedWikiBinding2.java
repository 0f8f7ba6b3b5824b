package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

import ja.w_2;
import s5.j_2;

/**
 * Wrapper binding whose root ConstraintLayout holds one included shared wiki layout at slot 1.
 */
public final class ViewTimelineSharedWikiBinding2 extends IncludedDataBindingBase {
    public static final w_2 sIncludes;
    public long mDirtyFlags = -1;

    static {
        w_2 includedLayouts = new w_2(2);
        sIncludes = includedLayouts;
        // Registers the include under slot 0, the root, at binding slot 1.
        includedLayouts.R(0, new int[]{1}, new int[]{R.layout.view_timeline_shared_wiki}, new String[]{"view_timeline_shared_wiki"});
    }

    public ViewTimelineSharedWikiBinding2(View view) {
        // No id table is passed because only the root and the include are needed.
        Object[] bindings = j_2.O0(view, 2, sIncludes, null);
        super(null, view, (ViewTimelineSharedWikiBinding) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Link the included binding back to this one.
        if (this.content != null) {
            this.content.s0 = this;
        }
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the first pass runs.
        M0();
    }

    // Clears the dirty flags and runs the included binding.
    @Override
    public final void H0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // Assumes the include is present, unlike the null checked link in the constructor.
        this.content.I0();
    }

    // Reports whether this binding or the included binding is still dirty.
    @Override
    public final boolean K0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.content.K0();
    }

    // Marks this binding and the included binding dirty.
    @Override
    public final void M0() {
        synchronized (this) {
            // Bit value 2 is the whole-binding bit; bit 1 records a change in the include.
            this.mDirtyFlags = 2L;
        }
        this.content.M0();
        S0();
    }

    @Override
    public final boolean Q0(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeContent((ViewTimelineSharedWikiBinding) object, fieldId);
    }

    private boolean onChangeContent(ViewTimelineSharedWikiBinding binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
