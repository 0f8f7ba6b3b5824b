/*
 * Data-binding class for a file list row: a RelativeLayout root holding a content area, an icon, a
 * name, an author line and a more-options image. The constructor resolves the five children by
 * slot, gives them to the parent, tags the root with this binding and marks it dirty. Since there
 * are no expressions, executeBindings only resets the flag.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;


public final class FileItemBinding2 extends DocumentsAppFileItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slot numbers index the array from ViewDataBinding.O0; slot 0 is the root, so the array size passed
        // below must be one more than the highest slot.
        viewIdMap.put(R.id.content, 1);
        viewIdMap.put(R.id.fileIcon, 2);
        viewIdMap.put(R.id.fileName, 3);
        viewIdMap.put(R.id.author, 4);
        viewIdMap.put(R.id.moreImageView, 5);
    }

    public FileItemBinding2(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap));
    }

    private FileItemBinding2(View view, Object[] bindings) {
        // The parent takes author (slot 4) first, then content, fileIcon, fileName and
        // moreImageView (slots 1, 2, 3 and 5).
        super(null, view, (MaterialTextView) bindings[4], (ConstraintLayout) bindings[1], (ImageView) bindings[2],
                (MaterialTextView) bindings[3], (ImageView) bindings[5]);
        // The flag starts with every bit set; invalidateAll below narrows it to 1, and either
        // value counts as pending.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observed change asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
