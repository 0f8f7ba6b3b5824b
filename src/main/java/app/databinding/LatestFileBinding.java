/*
 * Concrete binding for a latest-files row with a type icon, title, author, publish date and row
 * layout. It binds no expressions; its dirty bit only records that invalidateAll was called, and a
 * rebind clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

public final class LatestFileBinding extends AdapterItemLatestFilesBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The four item views take slots 1 to 4; slot 0 is for the root.
        sViewsWithIds.put(R.id.latestFileTypeIcon, 1);
        sViewsWithIds.put(R.id.latestFileItemTitle, 2);
        sViewsWithIds.put(R.id.latestFileAuthor, 3);
        sViewsWithIds.put(R.id.latestFilePublishDate, 4);
    }

    /**
     * Starts at 0, and the constructor does not invalidate, so hasPendingBindings returns false
     * until invalidateAll sets 0x1.
     */
    public long dirtyFlags;

    /**
     * The views go to the parent in the same order they arrive, so the parent's parameter order
     * decides which field each one fills.
     */
    public LatestFileBinding(Object bindingComponent, View root, MaterialTextView latestFileTypeIcon,
                             MaterialTextView latestFileItemTitle, MaterialTextView latestFileAuthor,
                             AppCompatImageView latestFilePublishDate, ConstraintLayout latestFileItemLayout) {
        super(bindingComponent, root, latestFileTypeIcon, latestFileItemTitle,
                latestFileAuthor, latestFilePublishDate, latestFileItemLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Requests a rebind, which only clears the bit because nothing is bound.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
