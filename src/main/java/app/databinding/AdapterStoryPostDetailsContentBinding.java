package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract binding for the story post details content item with no view fields of its own.
 */
public abstract class AdapterStoryPostDetailsContentBinding extends s5.j_2 {
    /**
     * Binds an existing view; the result must be this binding type or the cast throws.
     */
    public static AdapterStoryPostDetailsContentBinding bind(View view) {
        DataBinderMapperImpl databindingComponent = s5.c_2.a;
        return (AdapterStoryPostDetailsContentBinding) s5.j_2.G0(R.layout.adapter_story_post_details_content, view, null);
    }

    public static AdapterStoryPostDetailsContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl databindingComponent = s5.c_2.a;
        return (AdapterStoryPostDetailsContentBinding) s5.j_2.L0(inflater, R.layout.adapter_story_post_details_content, root, attachToRoot, null);
    }

    /**
     * The subclass chooses how many fields are observed.
     */
    public AdapterStoryPostDetailsContentBinding(int _localFieldCount, View _root, Object _bindingComponent) {
        super(_localFieldCount, _root, _bindingComponent);
    }
}
