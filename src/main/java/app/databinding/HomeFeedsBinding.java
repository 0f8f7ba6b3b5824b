/*
 * Data binding for the home feeds fragment: a tab strip and a ViewPager2 inside a LinearLayout,
 * with no observable slots. The static bind and inflate methods resolve the class registered for
 * fragment_home_feeds and cast the result to this abstract type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeFeedsBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final LinearLayout tabsContainer;
    public final ViewPager2 viewPager;

    public HomeFeedsBinding(Object obj, View view, LinearLayout linearLayout, TabLayout tabLayout2, ViewPager2 viewPager2) {
        // Zero slots: these views are only held, never observed for changes.
        super(obj, view, 0);
        this.tabsContainer = linearLayout;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }

    public static HomeFeedsBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (HomeFeedsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_home_feeds);
    }

    public static HomeFeedsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        // Passing z as true attaches the inflated root to viewGroup.
        return (HomeFeedsBinding) ViewDataBinding.inflateInternal(layoutInflater, (int) R.layout.fragment_home_feeds, viewGroup, z, null);
    }
}
