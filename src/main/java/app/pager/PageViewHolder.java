/*
 * A view holder that only wraps a page's root view and adds no state.
 */
package app.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PageViewHolder extends RecyclerView.ViewHolder {
    public static final int NO_FLAG = 0;

    public PageViewHolder(View itemView) {
        super(itemView);
    }
}
