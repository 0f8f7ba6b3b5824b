package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.quaranix.geiger.engage.android.R;

/**
 * Story post details binding with no observed data. The container and web view are looked up but
 * not kept.
 */
public final class StoryPostDetailsBinding extends AdapterStoryPostDetailsContentBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    @Override
    public final void H0() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void M0() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        S0();
    }

    @Override
    public final boolean Q0(int i, int i2, Object obj) {
        // Change notices are always rejected because nothing is observed.
        return false;
    }

    public StoryPostDetailsBinding(View view) {
        // Three slots: card root at 0, scroll container at 1, web view at 2.
        this(view, s5.j_2.O0(view, 3, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout by index.
    private StoryPostDetailsBinding(View view, Object[] bindings) {
        super(0, view, null);
        NestedScrollView container = (NestedScrollView) bindings[1];
        WebView contentWebView = (WebView) bindings[2];
        ((CardView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        M0();
    }

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.storyPostDetailsContentWebView, 2);
    }
}
