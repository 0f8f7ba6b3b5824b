/*
 * Concrete binding for the event detail screen, whose layout has no binding expressions: the
 * constructor only hands the views to the superclass, and the methods keep a single dirty flag.
 * invalidateAll marks the binding dirty and asks for a rebind, executeBindings only clears the
 * flag, and hasPendingBindings reports whether it is set. The flag is read and written under this
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class EventDetailBinding extends ActivityEventDetailsBinding {

    /**
     * Maps each view id in the layout to its slot, 1 to 18, in the view array the library builds
     * while mapping the layout; this class never reads the table itself.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.pageCoordinatorLayout, 1);
        VIEWS_WITH_IDS.put(R.id.appBarLayout, 2);
        VIEWS_WITH_IDS.put(R.id.eventSubCollapsingToolbar, 3);
        VIEWS_WITH_IDS.put(R.id.eventSubCollapsingToolbarContent, 4);
        VIEWS_WITH_IDS.put(R.id.eventCoverImage, 5);
        VIEWS_WITH_IDS.put(R.id.eventCoverReplacement, 6);
        VIEWS_WITH_IDS.put(R.id.eventCoverGradientBackground, 7);
        VIEWS_WITH_IDS.put(R.id.dateView, 8);
        VIEWS_WITH_IDS.put(R.id.event_month, 9);
        VIEWS_WITH_IDS.put(R.id.event_day, 10);
        VIEWS_WITH_IDS.put(R.id.eventName, 11);
        VIEWS_WITH_IDS.put(R.id.toolbar, 12);
        VIEWS_WITH_IDS.put(R.id.event_fragment_container, 13);
        VIEWS_WITH_IDS.put(R.id.event_detail_tab_layout, 14);
        VIEWS_WITH_IDS.put(R.id.event_detail_view_pager, 15);
        VIEWS_WITH_IDS.put(R.id.eventErrorViewContainer, 16);
        VIEWS_WITH_IDS.put(R.id.goBackButton, 17);
        VIEWS_WITH_IDS.put(R.id.reply_button, 18);
    }

    /**
     * Has no initializer, so it starts at 0 and a new instance reports no pending bindings until
     * invalidateAll is called.
     */
    public long dirtyFlags;

    public EventDetailBinding(Object bindingComponent, View root, AppBarLayout appBarLayout,
                              View eventCoverGradientBackground, AppCompatImageView eventCoverImage,
                              View eventCoverReplacement, TextView eventDay,
                              ConstraintLayout eventErrorViewContainer, TabLayout eventDetailTabLayout,
                              ViewPager2 eventDetailViewPager, LinearLayout eventFragmentContainer,
                              TextView eventMonth, CollapsingToolbarLayout eventSubCollapsingToolbar,
                              ConstraintLayout eventSubCollapsingToolbarContent, TextView eventName,
                              AppCompatButton replyButton, Toolbar toolbar) {
        super(bindingComponent, root, appBarLayout, eventCoverGradientBackground, eventCoverImage,
                eventCoverReplacement, eventDay, eventErrorViewContainer, eventDetailTabLayout,
                eventDetailViewPager, eventFragmentContainer, eventMonth, eventSubCollapsingToolbar,
                eventSubCollapsingToolbarContent, eventName, replyButton, toolbar);
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so a pass only clears the flag; a later invalidateAll makes
        // hasPendingBindings true again.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        // The flag is set before requestRebind so that the scheduled pass, and any
        // hasPendingBindings call in the meantime, sees the binding as dirty.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change callback is ignored, and false
        // tells the library that nothing needs rebinding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The app has no BR ids: its variables are set through the typed setters.
        return false;
    }
}
