/*
 * Concrete binding for a story post's detail content inside a CardView: it maps three views (the
 * card root, a NestedScrollView and the content WebView) and observes nothing. Its one dirty bit
 * only tracks whether a pass is pending, and a pass just clears it.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.quaranix.geiger.engage.android.R;

public final class StoryPostDetailsBinding extends AdapterStoryPostDetailsContentBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable slots, so change callbacks never mark anything.
        return false;
    }

    public StoryPostDetailsBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout by index.
    private StoryPostDetailsBinding(View view, Object[] bindings) {
        // The superclass gets 0 and null; the container and web view are cast from the array only
        // as locals.
        super(0, view, null);
        NestedScrollView container = (NestedScrollView) bindings[1];
        WebView contentWebView = (WebView) bindings[2];
        ((CardView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Requests an initial pass, which only clears the flag.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.storyPostDetailsContentWebView, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
