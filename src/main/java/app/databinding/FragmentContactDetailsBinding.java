package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Data binding for contact details: a NestedScrollView that wraps a LinearLayout content area.
 */
public abstract class FragmentContactDetailsBinding extends j_2 {
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;

    public FragmentContactDetailsBinding(Object obj, View view, NestedScrollView nestedScrollView, LinearLayout linearLayout) {
        super(0, view, obj);
        this.scrollView = nestedScrollView;
        this.contentLayout = linearLayout;
    }

    public static FragmentContactDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        // Inflates through the shared helper; the layout id selects this binding type.
        return (FragmentContactDetailsBinding) j_2.L0(layoutInflater, R.layout.fragment_contact_details, viewGroup, attachToParent, null);
    }

    public static FragmentContactDetailsBinding bind(View view) {
        DataBinderMapperImpl dataBinderMapperImpl = c_2.a;
        // Binds a view already inflated from this layout and casts the result.
        return (FragmentContactDetailsBinding) j_2.G0(R.layout.fragment_contact_details, view, null);
    }
}
