package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract binding for the all-apps screen; 0 means no observed fields.
 */
public abstract class AllAppsFragmentBinding extends s5.j_2 {
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;

    public AllAppsFragmentBinding(Object bindingComponent, View contentView,
                                  RecyclerView recyclerView, ConstraintLayout layout) {
        super(0, contentView, bindingComponent);
        this.recyclerView = recyclerView;
        this.rootLayout = layout;
    }

    public static AllAppsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // Inflation and binding both go through the base helpers keyed by this layout id, with no
        // binding component.
        return (AllAppsFragmentBinding) s5.j_2.L0(inflater, R.layout.fragment_all_apps, root, attachToRoot, null);
    }

    public static AllAppsFragmentBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (AllAppsFragmentBinding) s5.j_2.G0(R.layout.fragment_all_apps, view, null);
    }
}
