/*
 * Binds a file list item whose root is a CardView holding a file-type icon, a title, a sender name
 * and a modified-time text. The public constructor maps these views by id into a five-slot array
 * and passes the four child views to GlobalSearchFileBinding in that class's parameter order. It
 * then stores this binding on the root. There are no variables, so the dirty flags only track one
 * invalidate-all bit.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;

public final class FileItemBinding3 extends GlobalSearchFileBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fileTypeIcon, 1);
        sViewsWithIds.put(R.id.fileTitle, 2);
        sViewsWithIds.put(R.id.senderName, 3);
        sViewsWithIds.put(R.id.modifiedTextView, 4);
    }

    public FileItemBinding3(@androidx.annotation.NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private FileItemBinding3(View root, Object[] bindings) {
        // The array order differs from the parent's parameter order: slot 2 (title) goes first,
        // then the icon (1), the modified text (4) and the sender (3).
        super(null, root, (TextView) bindings[2], (AppCompatImageView) bindings[1], (TextView) bindings[4],
                (TextView) bindings[3]);
        CardView cardView = (CardView) bindings[0];
        cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    /**
     * Every bit is set when the field is initialized; the constructor's invalidateAll then leaves
     * only bit 0, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
