package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for a wiki article row; it has no variables, so dirty state is a single bit.
 */
public final class LatestWikiArticleBinding extends LatestWikiArticlesItemBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // Slots 1 to 3 follow the root in slot 0; this class never reads the map itself.
        viewIdMap.put(R.id.latestWikiArticleTitle, 1);
        viewIdMap.put(R.id.latestWikiArticlePublishedDate, 2);
        viewIdMap.put(R.id.latestWikiArticleSender, 3);
    }

    @Override
    public void H0() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean K0() {
        synchronized (this) {
            // Any set bit means a pending pass; after H0 clears the flag this is false until M0
            // runs again.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void M0() {
        synchronized (this) {
            // One bit suffices because nothing here is bound beyond the views themselves.
            this.mDirtyFlags = 1L;
        }
        S0();
    }

    @Override
    public boolean Q0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    public LatestWikiArticleBinding(Object obj, View view, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, ConstraintLayout constraintLayout) {
        super(obj, view, materialTextView, materialTextView2, materialTextView3, constraintLayout);
    }
}
