package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import binding.DataBindingUtil;
import binding.ViewDataBinding;

/**
 * Shared-wiki details screen with one included binding; the 1 passed to super gives it a listener
 * slot.
 */
public abstract class SharedWikiDetailsBinding extends ViewDataBinding {
  public final ViewTimelineSharedWikiBinding content;

  public SharedWikiDetailsBinding(Object _bindingComponent, View _root,
      ViewTimelineSharedWikiBinding content) {
    super(1, _root, _bindingComponent);
    this.content = content;
  }

  public static SharedWikiDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads the shared mapper; the value itself is not used
    DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    // The cast depends on the mapper for fragment_timeline_details_shared_wiki returning this
    // type.
    return (SharedWikiDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_timeline_details_shared_wiki, root, attachToRoot, null);
  }

  public static SharedWikiDetailsBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    return (SharedWikiDetailsBinding) ViewDataBinding.bind(R.layout.fragment_timeline_details_shared_wiki, view, null);
  }
}
