/*
 * Data binding base for the homepage teaser widget item, holding a card, a ViewPager2 and a
 * TabLayout. bind and inflate look up the concrete subclass for the teaser layout and cast it, and
 * the constructor stores the three views.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.tabs.TabLayout;

public abstract class HomepageWidgetTeaserBinding extends ViewDataBinding {
    public final CardView teaserCard;
    public final ViewPager2 teaserPager;
    public final TabLayout teaserTabs;

    public HomepageWidgetTeaserBinding(
            Object object, View root, CardView teaserCard, ViewPager2 teaserPager,
            TabLayout teaserTabs
    ) {
        // Zero observed local fields: the binding tracks no observable data.
        super(object, root, 0);
        this.teaserCard = teaserCard;
        this.teaserPager = teaserPager;
        this.teaserTabs = teaserTabs;
    }

    public static HomepageWidgetTeaserBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // Expects a view inflated from the teaser layout, since the cast assumes the registered
        // binding is this type.
        return (HomepageWidgetTeaserBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_homepage_widget_teaser);
    }

    public static HomepageWidgetTeaserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (HomepageWidgetTeaserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_homepage_widget_teaser, root, attachToRoot, null);
    }
}
