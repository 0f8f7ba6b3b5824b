/*
 * Abstract data-binding base for the activity_global_search layout. It holds a content frame and
 * the app bar, and its static methods inflate or bind that layout through the data-binding
 * library.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;


import com.quaranix.geiger.engage.android.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class GlobalSearchActivityBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final AppBarLayout appBar;

    /**
     * Passes 0 observable local fields; the frame and app bar are stored exactly as given.
     */
    public GlobalSearchActivityBinding(Object bindingComponent, View contentView,
                                       FrameLayout contentFrame, AppBarLayout appBar) {
        super(bindingComponent, contentView, 0);
        this.contentFrame = contentFrame;
        this.appBar = appBar;
    }

    /**
     * Inflates activity_global_search with a null component; attachToRoot decides whether the view
     * joins root, and the library supplies the concrete subclass.
     */
    public static GlobalSearchActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                      boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (GlobalSearchActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_global_search, root, attachToRoot, null);
    }

    /**
     * Binds a view already inflated from activity_global_search.
     */
    public static GlobalSearchActivityBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (GlobalSearchActivityBinding) ViewDataBinding.bind(null, view, R.layout.activity_global_search);
    }

}
