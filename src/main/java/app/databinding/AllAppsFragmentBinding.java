/*
 * Abstract data-binding base for the fragment_all_apps layout. It holds the list and the root
 * ConstraintLayout, and its static inflate and bind methods return the subclass the data-binding
 * library builds for that layout.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public abstract class AllAppsFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    /**
     * Passes 0 as the count of observable local fields, so this layout watches no LiveData or
     * observable objects.
     */
    public AllAppsFragmentBinding(Object bindingComponent, View contentView,
                                  RecyclerView recyclerView, ConstraintLayout layout) {
        super(bindingComponent, contentView, 0);
        this.recyclerView = recyclerView;
        this.rootLayout = layout;
    }

    /**
     * Inflates fragment_all_apps with a null binding component; attachToRoot decides whether the
     * new view is added to root. The cast holds because the library maps that layout to a subclass
     * of this type.
     */
    public static AllAppsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (AllAppsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_apps, root, attachToRoot, null);
    }

    /**
     * Wraps a view already inflated from fragment_all_apps instead of inflating a new one.
     */
    public static AllAppsFragmentBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (AllAppsFragmentBinding) ViewDataBinding.bind(null, view, R.layout.fragment_all_apps);
    }
}
