/*
 * Abstract binding for view_story_confirmed that exposes no views. Its static methods either wrap
 * an existing view or inflate a new one.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;


public abstract class ViewStoryConfirmedBinding extends ViewDataBinding {
    /**
     * The arguments are reordered for the base class: obj as the component, view as the root and i
     * as the count of observed fields.
     */
    public ViewStoryConfirmedBinding(int i, View view, Object obj) {
        super(obj, view, i);
    }

    public static ViewStoryConfirmedBinding bind(View view) {
        // Loads the shared binder mapper before binding
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The cast needs the library to have built a ViewStoryConfirmedBinding subclass for this
        // view.
        return (ViewStoryConfirmedBinding) ViewDataBinding.bind(null, view, R.layout.view_story_confirmed);
    }

    public static ViewStoryConfirmedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Loads the shared binder mapper before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (ViewStoryConfirmedBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_story_confirmed, viewGroup, z, null);
    }
}
