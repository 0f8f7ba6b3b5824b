/*
 * Concrete binding for a search result row. It maps the root and four child views into slots and
 * hands them to the parent binding. It binds no values itself and keeps only a dirty flag for the
 * library's rebind cycle.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;


public final class SearchResultItemBinding extends SearchResultBinding {
    /**
     * Assigns the avatar, avatar initials, title and subtitle ids to slots 1 to 4. Slot 0 is the
     * root.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewIds.put(R.id.searchResultAvatar, 1);
        sViewIds.put(R.id.searchResultAvatarInitials, 2);
        sViewIds.put(R.id.searchResultTitle, 3);
        sViewIds.put(R.id.searchResultSubtitle, 4);
    }

    public SearchResultItemBinding(View view) {
        // Five slots cover the root plus the four ids in sViewIds. No included layouts are mapped.
        this(null, view, ViewDataBinding.mapBindings(null, view, 5, null, sViewIds));
    }

    private SearchResultItemBinding(Object obj, View view, Object[] objArr) {
        // The parent receives slot 4, the subtitle view, before slot 3, the title view.
        super(obj, view, (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[4], (TextView) objArr[3]);
        // Overwritten with 1 by the invalidateAll call that ends the constructor.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Registers this binding on the root so the library can find it from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
