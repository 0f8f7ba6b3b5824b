/*
 * Data-binding class for a LinearLayout root holding a single ComposeView, with no variables to
 * bind. Building it from a root view maps the tree and hands the ComposeView to the superclass. It
 * then tags the root with this binding and marks itself dirty for one empty update pass.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.quaranix.geiger.engage.android.R;


public final class ComposeViewBinding2 extends BottomSheetEventReplyBinding {

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.compose_view, 1);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public ComposeViewBinding2(@NonNull View root) {
        // The two slots are the root at 0 and the ComposeView, listed by id, at 1.
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, viewIdIndexes));
    }

    private ComposeViewBinding2(View root, Object[] bindings) {
        super(null, root, (ComposeView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
