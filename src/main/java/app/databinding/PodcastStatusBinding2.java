/*
 * Data-binding class for a podcast status area inside a FrameLayout container. The container holds
 * listen, loading and pause layouts, each with its own label. It binds no variables. The
 * constructor forwards the container, three labels and three layouts to the superclass unchanged,
 * and the update pass only clears the flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaranix.geiger.engage.android.R;

public final class PodcastStatusBinding2 extends PodcastStatusBinding {

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        // Each state has its layout slot followed by its content: slots 1 and 2 are listen, 3 to 5
        // are loading with its progress bar, and 6 and 7 are pause.
        viewIdIndexes.put(R.id.podcastStatusListenLayout, 1);
        viewIdIndexes.put(R.id.podcastStatusListen, 2);
        viewIdIndexes.put(R.id.podcastStatusLoadingLayout, 3);
        viewIdIndexes.put(R.id.podcastStatusLoadingProgressBar, 4);
        viewIdIndexes.put(R.id.podcastStatusLoading, 5);
        viewIdIndexes.put(R.id.podcastStatusPauseLayout, 6);
        viewIdIndexes.put(R.id.podcastStatusPause, 7);
    }

    public PodcastStatusBinding2(@Nullable Object bindingComponent, @NonNull View root, FrameLayout podcastStatusContainer, TextView podcastStatusListen, LinearLayout podcastStatusListenLayout, TextView podcastStatusLoading, LinearLayout podcastStatusLoadingLayout, TextView podcastStatusPause, LinearLayout podcastStatusPauseLayout) {
        // Each label is passed just before its layout, in the superclass's parameter order.
        super(bindingComponent, root, podcastStatusContainer, podcastStatusListen, podcastStatusListenLayout, podcastStatusLoading, podcastStatusLoadingLayout, podcastStatusPause, podcastStatusPauseLayout);
    }

    /**
     * Stays zero until invalidateAll, because the constructor never sets it, so a fresh binding
     * reports no pending bindings.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
