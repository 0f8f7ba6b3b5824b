/*
 * Maps the poll answer row's views; the row has no expressions. The constructor reads five slots:
 * the root at 0 and, through the id map, the progress bar, checkbox, answer text and vote count at
 * 1 to 4. It passes them to super in a different order from their slots. After mapping,
 * executeBindings only clears the dirty flags.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;


import com.quaranix.geiger.engage.android.R;

public final class PollAnswerBindingImpl extends PollAnswerBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the casts in the private constructor; a different view type at a
        // slot throws ClassCastException there.
        sViewsWithIds.put(R.id.votesProgress, 1);
        sViewsWithIds.put(R.id.selectAnswer, 2);
        sViewsWithIds.put(R.id.answerText, 3);
        sViewsWithIds.put(R.id.votesCountText, 4);
    }

    public long mDirtyFlags = -1L;

    public PollAnswerBindingImpl(View root) {
        // Five slots: the root plus the four mapped ids.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private PollAnswerBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[3]
            , (AppCompatCheckBox) bindings[2]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, and it stands for a full invalidation.
                mDirtyFlags = 0x1L;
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
