/*
 * Concrete binding for the homepage image widget that hands its card, image and external-link
 * indicator to the superclass. It keeps a dirty word under its own lock: invalidateAll sets bit 0
 * and requests a rebind, hasPendingBindings reports a nonzero word, and executeBindings resets the
 * word to 0 without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.quaranix.geiger.engage.android.R;

public final class ImageWidgetBinding extends HomepageImageWidgetBinding  {

    /**
     * Maps the image and indicator ids to slots 1 and 2; the constructor receives resolved views,
     * so this class does not read the table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageWidgetImage, 1);
        sViewsWithIds.put(R.id.imageWidgetExternalLinkIndicator, 2);
    }

    public ImageWidgetBinding(Object bindingComponent, View root, CardView card,
            AppCompatImageView image, AppCompatImageView externalLinkIndicator) {
        super(bindingComponent, root, card, image, externalLinkIndicator);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at 0, so a new instance reports no pending bindings until invalidateAll sets bit 0.
     */
    public  long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
