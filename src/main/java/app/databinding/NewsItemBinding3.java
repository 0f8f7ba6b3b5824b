/*
 * Data-binding class for a news list item inside a ConstraintLayout. It holds an image, a sender
 * block with avatar or replacement initial, the sender name, time, title and teaser. It binds no
 * variables and receives every view pre-resolved through its constructor, forwarding them
 * unchanged to the superclass. Its flag starts at 0 and is set only by invalidateAll, which also
 * requests a rebind that just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class NewsItemBinding3 extends AdapterItemNewsContentBinding {

    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        // Maps eight view ids to slots 1 to 8; the content root is not in the table.
        viewIdIndexes.put(R.id.newsItemImage, 1);
        viewIdIndexes.put(R.id.newsSenderLayout, 2);
        viewIdIndexes.put(R.id.pageAvatarImage, 3);
        viewIdIndexes.put(R.id.pageAvatarReplacementInitial, 4);
        viewIdIndexes.put(R.id.newsItemSenderName, 5);
        viewIdIndexes.put(R.id.newsItemTime, 6);
        viewIdIndexes.put(R.id.newsItemTitle, 7);
        viewIdIndexes.put(R.id.newsItemTeaser, 8);
    }

    /**
     * Parameters follow the superclass's order, not the slot order: time comes before title, and
     * the sender name comes last.
     */
    public NewsItemBinding3(@Nullable Object bindingComponent, @NonNull View root, ConstraintLayout newsItemContent, ImageView newsItemImage, TextView newsItemTeaser, TextView newsItemTime, TextView newsItemTitle, TextView newsSenderAvatarReplacementInitial, ConstraintLayout newsSenderLayout, ImageView newsSenderPageAvatar, TextView newsitemSenderName) {
        super(bindingComponent, root, newsItemContent, newsItemImage, newsItemTeaser, newsItemTime, newsItemTitle, newsSenderAvatarReplacementInitial, newsSenderLayout, newsSenderPageAvatar, newsitemSenderName);
    }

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
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
