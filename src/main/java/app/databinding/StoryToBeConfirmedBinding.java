/*
 * Abstract binding for the story-to-be-confirmed view. It exposes no child views. inflate and bind
 * go through the data-binding library for that layout and cast the result.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;

public abstract class StoryToBeConfirmedBinding extends ViewDataBinding {

    /**
     * The arguments come in a different order from the superclass: the local field count first,
     * then the root, then the binding component. They are reordered in the call below.
     */
    public StoryToBeConfirmedBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static StoryToBeConfirmedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (StoryToBeConfirmedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_story_to_be_confirmed, root, attachToRoot, null);
    }
    public static StoryToBeConfirmedBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (StoryToBeConfirmedBinding) ViewDataBinding.bind(null, view, R.layout.view_story_to_be_confirmed);
    }
}
