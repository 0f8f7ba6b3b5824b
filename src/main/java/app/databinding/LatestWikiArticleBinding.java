/*
 * Data-binding class for a latest-wiki-article row; it forwards its three text views and their
 * container to the parent and binds no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

public final class LatestWikiArticleBinding extends LatestWikiArticlesItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The flag stays at the default 0 and the constructor never calls invalidateAll, so
     * hasPendingBindings is false until invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    static {
        viewIdMap.put(R.id.latestWikiArticleTitle, 1);
        viewIdMap.put(R.id.latestWikiArticlePublishedDate, 2);
        viewIdMap.put(R.id.latestWikiArticleSender, 3);
    }

    @Override
    public void executeBindings() {
        // Every read and write of mDirtyFlags runs under this object's lock, so a reset and an
        // invalidate cannot interleave.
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
        return false;
    }

    public LatestWikiArticleBinding(Object obj, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, ConstraintLayout constraintLayout) {
        // The views pass straight through; unlike the slot-based bindings, this constructor does
        // not tag the root or request a rebind.
        super(obj, view, materialTextView, materialTextView2, materialTextView3, constraintLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
