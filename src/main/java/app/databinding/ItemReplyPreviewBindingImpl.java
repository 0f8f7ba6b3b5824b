/*
 * Supplies the concrete binding for the reply preview item: a leading vertical line, the
 * replying-to text, a spacer and a remove-reply button. The view tree is mapped once into a
 * five-slot array by the ids registered in the static block. The button and the text go to the
 * superclass, the root's tag is cleared and then set to this binding, and the binding is
 * invalidated. A single flag long, guarded by the instance lock, tracks pending bindings, and no
 * fields or variables are observed.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class ItemReplyPreviewBindingImpl
        extends ReplyingToMessageViewContentBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();

    public long pendingDirtyFlags = -1L;

    static {
        // Slot indexes 1 to 4 must match the casts in the private constructor; slot 0 is read back
        // as the root ConstraintLayout.
        viewIdIndex.put(R.id.leadingVerticalLine, 1);
        viewIdIndex.put(R.id.replyingToText, 2);
        viewIdIndex.put(R.id.spacer, 3);
        viewIdIndex.put(R.id.removeReplyButton, 4);
    }

    public ItemReplyPreviewBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewIdIndex));
    }

    // The views are mapped once and handed on to the superclass constructor.
    private ItemReplyPreviewBindingImpl(View root, Object[] bindings) {
        // bindings[4], the remove button, comes before bindings[2], the text, to follow the
        // superclass constructor's parameter order.
        super(null, root,

                (ImageButton) bindings[4],

                (TextView) bindings[2]);

        View leadingVerticalLine = (View) bindings[1];

        Space spacer = (Space) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            pendingDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return pendingDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            pendingDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
