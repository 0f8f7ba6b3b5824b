package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBinderMapperImpl;
import androidx.viewpager2.widget.ViewPager2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Base binding for the home feeds screen: a tab bar above a pager.
 */
public abstract class HomeFeedsBinding extends s5.j_2 {
    public final TabLayout tabLayout;
    public final LinearLayout tabsContainer;
    public final ViewPager2 viewPager;

    public HomeFeedsBinding(Object obj, View view, LinearLayout linearLayout, TabLayout tabLayout2, ViewPager2 viewPager2) {
        // 0 observable slots, since nothing here is live-bound.
        super(0, view, obj);
        this.tabsContainer = linearLayout;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }

    public static HomeFeedsBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = s5.c_2.a;
        return (HomeFeedsBinding) s5.j_2.G0(R.layout.fragment_home_feeds, view, null);
    }

    public static HomeFeedsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBinderMapperImpl dataBinderMapperImpl = s5.c_2.a;
        // The layout id picks the concrete binding. The cast fails on a mismatch.
        return (HomeFeedsBinding) s5.j_2.L0(layoutInflater, (int) R.layout.fragment_home_feeds, viewGroup, z, null);
    }
}
