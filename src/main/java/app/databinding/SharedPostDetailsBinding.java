/*
 * Abstract data-binding base for the shared post details fragment, whose only exposed member is
 * the binding of the included shared post header. bind and inflate let the library build the
 * concrete binding for that layout and cast it here.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;

public abstract class SharedPostDetailsBinding extends ViewDataBinding {

  public final ViewTimelineSharedPostBinding sharedPostHeader;

  public SharedPostDetailsBinding(Object _bindingComponent, View _root,
      ViewTimelineSharedPostBinding sharedPostHeader) {
    // The 1 gives this binding one slot for watching an observable local field.
    super(_bindingComponent, _root, 1);
    this.sharedPostHeader = sharedPostHeader;
  }

  public static SharedPostDetailsBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The library picks the binding class by layout id, so the cast holds only for views of this
    // fragment layout.
    return (SharedPostDetailsBinding) ViewDataBinding.bind(null, view, R.layout.fragment_timeline_details_shared_post);
  }

  public static SharedPostDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (SharedPostDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline_details_shared_post, root, attachToRoot, null);
  }
}
