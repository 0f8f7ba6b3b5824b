/*
 * Concrete binding for a teaser slide with a background image, a gradient container, a gradient
 * background image and a text view, none of them bound to data. The constructor hands the four
 * views straight to the superclass and requests no pass. executeBindings only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;

public final class TeaserSlideBinding extends HomepageWidgetTeaserSlideBinding  {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.teaserSlideBackgroundImage, 1);
        VIEWS_WITH_IDS.put(R.id.teaserSlideGradient, 2);
        VIEWS_WITH_IDS.put(R.id.teaserSlideText, 3);
    }

    /**
     * Starts at zero, so hasPendingBindings reports false until invalidateAll sets bit 0x1.
     */
    public long mDirtyFlags;

    public TeaserSlideBinding(Object bindingComponent, View root,
         AppCompatImageView teaserSlideBackgroundImage,
         ConstraintLayout teaserSlideGradient,
         AppCompatImageView teaserSlideGradientBackground,
         TextView teaserSlideText) {
        super(bindingComponent, root, teaserSlideBackgroundImage, teaserSlideGradient,
                teaserSlideGradientBackground, teaserSlideText);
    }
    @Override
    public final void executeBindings() {
        // With no variables there is nothing to write, so clearing the flags is all a pass does.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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

    /**
     * Nothing is observed, so field changes never mark this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
