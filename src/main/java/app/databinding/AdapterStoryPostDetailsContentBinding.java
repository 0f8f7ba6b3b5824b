/*
 * Declares a binding type with no view fields for story post detail content, obtained through the
 * static bind or inflate methods for its layout; subclasses pass their observable field count
 * through the constructor.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;

public abstract class AdapterStoryPostDetailsContentBinding extends ViewDataBinding {
    public static AdapterStoryPostDetailsContentBinding bind(View view) {
        DataBindingComponent databindingComponent = DataBindingUtil.getDefaultComponent();
        return (AdapterStoryPostDetailsContentBinding) ViewDataBinding.bind(null, view, R.layout.adapter_story_post_details_content);
    }

    public static AdapterStoryPostDetailsContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the adapter_story_post_details_content layout and binds it; nothing is attached
        // to root unless attachToRoot is true.
        DataBindingComponent databindingComponent = DataBindingUtil.getDefaultComponent();
        return (AdapterStoryPostDetailsContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_story_post_details_content, root, attachToRoot, null);
    }

    public AdapterStoryPostDetailsContentBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        // ViewDataBinding takes the component first and the field count last, so the arguments are
        // reordered here.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
