/*
 * Concrete binding for a language list row that maps three views by index (the root
 * ConstraintLayout, the language text and the check image) and observes nothing. Its single dirty
 * bit only records that a pass is due, and executeBindings clears it without touching any view.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class LanguageItemBinding extends AdapterItemLanguageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so the row counts as pending until its first pass.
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
        // No slots are registered, so every change callback is ignored.
        return false;
    }

    public LanguageItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout by index.
    private LanguageItemBinding(View view, Object[] bindings) {
        // Index 2 is imageChecked and index 1 is languageText, matching the static table; the last
        // argument is passed as null.
        super(view, (ImageView) bindings[2], (TextView) bindings[1], null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Schedules an initial pass even though it changes no views.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.languageText, 1);
        sViewsWithIds.put(R.id.imageChecked, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
