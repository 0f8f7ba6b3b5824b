/*
 * Binds fragment_home_contacts, a root constraint layout holding a title, a subtitle and a
 * contacts recycler list. It has no observed fields and no variables. bind wraps an existing tree
 * and inflate builds a new one through the library's mapper.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;


public abstract class HomeContactsFragmentBinding extends ViewDataBinding {
    public final RecyclerView contactsList;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The arguments after view are stored as rootLayout, titleText, subtitleText and contactsList.
     * The first TextView becomes the title, so swapping the two text arguments swaps their roles.
     */
    public HomeContactsFragmentBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.contactsList = recyclerView;
    }

    public static HomeContactsFragmentBinding bind(View view) {
        // Loads the shared binder mapper before binding
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (HomeContactsFragmentBinding) ViewDataBinding.bind(null, view, R.layout.fragment_home_contacts);
    }

    public static HomeContactsFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Loads the shared binder mapper before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // z decides whether the new tree is attached to viewGroup at once.
        return (HomeContactsFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_contacts, viewGroup, z, null);
    }
}
