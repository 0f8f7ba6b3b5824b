/*
 * Binding for the channel message input layout, which binds no variables. The public constructor
 * runs mapBindings over the root views, which fills a five-slot array: slot 0 is the root
 * ConstraintLayout and slots 1 to 4 follow viewIdMap. The private constructor casts those slots
 * and passes them to ViewCustomInputBoxBinding. dirtyFlags is the only state, read and written
 * under the object's lock: invalidateAll sets it and asks for a rebind, and executeBindings just
 * clears it because there is nothing to bind.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.channel.ExpandableImageButtonLayout2;
import com.quaranix.messenger.android.views.EditTextWithCommitContent;


public final class ChannelMessageInputBinding extends ViewCustomInputBoxBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.attachmentUploadsRecyclerView, 1);
        sparseIntArray.put(R.id.buttonLayout, 2);
        sparseIntArray.put(R.id.messageInputView, 3);
        sparseIntArray.put(R.id.sendButton, 4);
    }

    public ChannelMessageInputBinding(View[] viewArr) {
        // 5 is the array length: the root plus the four mapped views.
        this(viewArr, ViewDataBinding.mapBindings(null, viewArr, 5, null, viewIdMap));
    }

    // The bound views are looked up once and handed on to the real constructor.
    private ChannelMessageInputBinding(View[] viewArr, Object[] bindings) {
        super(null, viewArr[0],
                (RecyclerView) bindings[1],
                (ExpandableImageButtonLayout2) bindings[2],
                (EditTextWithCommitContent) bindings[3],
                (ImageButton) bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root views with this binding so a later lookup from the view finds it.
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so a pass only clears the flags, and hasPendingBindings then
            // reports false.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
