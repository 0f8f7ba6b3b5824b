package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for shared post details. It wraps the shared post header binding.
 */
public abstract class SharedPostDetailsBinding extends s5.j_2 {

  public final ViewTimelineSharedPostBinding sharedPostHeader;

  public SharedPostDetailsBinding(Object _bindingComponent, View _root,
      ViewTimelineSharedPostBinding sharedPostHeader) {
    // One observed field matches the single nested header binding.
    super(1, _root, _bindingComponent);
    this.sharedPostHeader = sharedPostHeader;
  }

  public static SharedPostDetailsBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The cast requires that fragment_timeline_details_shared_post maps to a subclass of this
    // type.
    return (SharedPostDetailsBinding) s5.j_2.G0(R.layout.fragment_timeline_details_shared_post, view, null);
  }

  public static SharedPostDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    return (SharedPostDetailsBinding) s5.j_2.L0(inflater, R.layout.fragment_timeline_details_shared_post, root, attachToRoot, null);
  }
}
