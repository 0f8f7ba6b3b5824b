/*
 * Stand-in for androidx.recyclerview:recyclerview-selection, which the registry does not serve (see README):
 * own code with only what the channel list (app/home/channels) calls.
 */
package androidx.recyclerview.selection;

import androidx.recyclerview.widget.RecyclerView;

/** Scrolls the list while a drag selection is held near its top or bottom edge. */
public final class ViewAutoScroller {
    private final ScrollHost mHost;

    public ViewAutoScroller(ScrollHost host) {
        mHost = host;
    }

    public static ScrollHost createScrollHost(RecyclerView recyclerView) {
        return new ScrollHost(recyclerView);
    }

    /** Scrolls one step toward the edge that y (in the list's coordinates) is within a tenth of. */
    void scroll(float y) {
        RecyclerView view = mHost.mRecyclerView;
        int band = view.getHeight() / 10;
        if (y < band) {
            view.scrollBy(0, -band / 4);
        } else if (y > view.getHeight() - band) {
            view.scrollBy(0, band / 4);
        }
    }

    /** The view that is scrolled. */
    public static final class ScrollHost {
        final RecyclerView mRecyclerView;

        ScrollHost(RecyclerView recyclerView) {
            mRecyclerView = recyclerView;
        }
    }
}
