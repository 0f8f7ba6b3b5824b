/*
 * Data-binding holder for the contact details screen: a NestedScrollView wrapping a LinearLayout
 * that holds the content. A getter returns that LinearLayout under a second name, and the static
 * factories inflate or bind fragment_contact_details and cast the result.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.quaranix.geiger.engage.android.R;


public abstract class FragmentContactDetailsBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    public final NestedScrollView scrollView;

    /**
     * Takes the scroll view and its content layout in that order and registers no observable local
     * fields (0).
     */
    public FragmentContactDetailsBinding(Object obj, View view, NestedScrollView nestedScrollView, LinearLayout linearLayout) {
        super(obj, view, 0);
        this.scrollView = nestedScrollView;
        this.contentLayout = linearLayout;
    }

    /** The content area under its view id, as the details fragment reads it. */
    public final LinearLayout getContactDetailsScrollViewChildContainer() {
        // Returns the same instance as the contentLayout field; no lookup happens, so the getter
        // and the field are interchangeable.
        return contentLayout;
    }

    /**
     * Inflates fragment_contact_details; with attachToParent true the library also adds the root
     * to viewGroup.
     */
    public static FragmentContactDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (FragmentContactDetailsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_contact_details, viewGroup, attachToParent, null);
    }

    /**
     * Binds a view that was already inflated from fragment_contact_details.
     */
    public static FragmentContactDetailsBinding bind(View view) {
        DataBindingComponent dataBinderMapperImpl = DataBindingUtil.getDefaultComponent();
        return (FragmentContactDetailsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_contact_details);
    }
}
