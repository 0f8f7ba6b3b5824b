package app.pager;

import android.view.View;

import recycler.RecyclerViewHolder;

/**
 * View holder for one pager page; it holds nothing beyond the item view.
 */
public final class PageViewHolder extends RecyclerViewHolder {
    public static final int NO_FLAG = 0;

    public PageViewHolder(View itemView) {
        super(itemView);
    }
}
