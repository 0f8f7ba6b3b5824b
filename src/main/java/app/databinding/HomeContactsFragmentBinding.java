package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

import s5.c_2;
import s5.j_2;

/**
 * Abstract binding for the home contacts screen with no observed fields, so no changes are
 * tracked.
 */
public abstract class HomeContactsFragmentBinding extends j_2 {
    public final RecyclerView contactsList;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    public HomeContactsFragmentBinding(Object obj, View view, ConstraintLayout constraintLayout, TextView textView, TextView textView2, RecyclerView recyclerView) {
        // 0 observed local fields: this layout binds no observable variables.
        super(0, view, obj);
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.contactsList = recyclerView;
    }

    public static HomeContactsFragmentBinding bind(View view) {
        // Loads the shared binder mapper before binding
        DataBinderMapperImpl mapper = c_2.a;
        return (HomeContactsFragmentBinding) j_2.G0(R.layout.fragment_home_contacts, view, null);
    }

    public static HomeContactsFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Loads the shared binder mapper before inflating
        DataBinderMapperImpl mapper = c_2.a;
        // When z is true the inflated view is also attached to viewGroup.
        return (HomeContactsFragmentBinding) j_2.L0(layoutInflater, R.layout.fragment_home_contacts, viewGroup, z, null);
    }
}
