/*
 * Concrete binding for the news fragment layout, with no binding expressions. The constructor maps
 * five slots and passes an empty-state binding, the ConstraintLayout at slot 0, the RecyclerView
 * at slot 4 and the SwipeRefreshLayout at slot 3 to the superclass. Its flags only track the pass
 * invalidateAll requests, which executeBindings clears.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quaranix.geiger.engage.android.R;

public final class NewsFragmentBinding extends HomeNewsFragmentBinding  {

    public static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.newsEmptyState, 2);
        sViewIdMap.put(R.id.newsSwipeRefreshLayout, 3);
        sViewIdMap.put(R.id.news_fragment_recycler, 4);
    }

    public long mDirtyFlags = -1L;

    public NewsFragmentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewIdMap));
    }
    private NewsFragmentBinding(View root, Object[] bindings) {
        // The empty-state layout is bound only when slot 2 was found; otherwise the superclass
        // receives null.
        super(null, root, bindings[2] != null ? ViewTimelineEmptyStateBinding.bind((View) bindings[2]) : null
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            );
        ((ConstraintLayout) bindings[1]).setTag(null);
        // rootLayout is the superclass field. Clearing its tag, like the one on slot 1, removes
        // the marker data binding used to find the view.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
                this.mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this class uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
