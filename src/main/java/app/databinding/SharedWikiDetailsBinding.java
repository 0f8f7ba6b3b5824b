/*
 * Abstract binding for the shared-wiki timeline details layout: it exposes the included
 * ViewTimelineSharedWikiBinding as content, and its static inflate and bind return the layout's
 * generated binding, created with a null component.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;


public abstract class SharedWikiDetailsBinding extends ViewDataBinding {
  public final ViewTimelineSharedWikiBinding content;

  public SharedWikiDetailsBinding(Object _bindingComponent, View _root,
      ViewTimelineSharedWikiBinding content) {
    // The 1 reserves one observable local-field slot in ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.content = content;
  }

  public static SharedWikiDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads the shared mapper; the value itself is not used
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (SharedWikiDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline_details_shared_wiki, root, attachToRoot, null);
  }

  public static SharedWikiDetailsBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must come from fragment_timeline_details_shared_wiki, or the returned binding is
    // not of this type.
    return (SharedWikiDetailsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_timeline_details_shared_wiki);
  }
}
