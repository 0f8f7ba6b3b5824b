package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

import s5.j_2;

/**
 * Binding for a search result row; its views are looked up once by id into a fixed array and never
 * change afterwards.
 */
public final class SearchResultItemBinding extends SearchResultBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long dirtyFlags;

    static {
        sViewIds.put(R.id.searchResultAvatar, 1);
        sViewIds.put(R.id.searchResultAvatarInitials, 2);
        sViewIds.put(R.id.searchResultTitle, 3);
        sViewIds.put(R.id.searchResultSubtitle, 4);
    }

    public SearchResultItemBinding(View view) {
        // 5 is the array size: the root in slot 0 plus the four ids mapped above.
        this(null, view, j_2.O0(view, 5, null, sViewIds));
    }

    private SearchResultItemBinding(Object obj, View view, Object[] objArr) {
        // The super call order differs from the slot order: slot 4 is passed before slot 3, so the
        // fourth and fifth constructor arguments swap them.
        super(obj, view, (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[4], (TextView) objArr[3]);
        // -1 sets every bit so the first check sees the binding as dirty before M0 narrows it to
        // 1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Tagging the root lets a later bind on the same view find this instance.
        view.setTag(R.id.dataBinding, this);
        M0();
    }

    @Override
    public final void H0() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean K0() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void M0() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        S0();
    }

    @Override
    public final boolean Q0(int i, int i2, Object obj) {
        return false;
    }
}
