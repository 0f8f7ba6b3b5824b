package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the homepage teaser widget: a card holding a pager with tabs.
 */
public abstract class HomepageWidgetTeaserBinding extends s5.j_2 {
    public final CardView teaserCard;
    public final ViewPager2 teaserPager;
    public final TabLayout teaserTabs;

    public HomepageWidgetTeaserBinding(
            Object object, View root, CardView teaserCard, ViewPager2 teaserPager,
            TabLayout teaserTabs
    ) {
        // First superclass argument is 0, matching other bindings with no extra value here.
        super(0, root, object);
        this.teaserCard = teaserCard;
        this.teaserPager = teaserPager;
        this.teaserTabs = teaserTabs;
    }

    public static HomepageWidgetTeaserBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Returns the existing binding for the teaser widget layout.
        return (HomepageWidgetTeaserBinding) s5.j_2.G0(R.layout.adapter_item_homepage_widget_teaser, view, null);
    }

    public static HomepageWidgetTeaserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Inflates the teaser widget layout; the pager and tabs arrive already constructed.
        return (HomepageWidgetTeaserBinding) s5.j_2.L0(inflater, R.layout.adapter_item_homepage_widget_teaser, root, attachToRoot, null);
    }
}
