package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import binding.DataBindingUtil;
import binding.ViewDataBinding;

public abstract class ViewTagBinding extends ViewDataBinding {
  public final TextView tagText;

  public ViewTagBinding(Object _bindingComponent, View _root, TextView tagText) {
    // Zero observable fields, so this binding never registers change listeners.
    super(0, _root, _bindingComponent);
    this.tagText = tagText;
  }

  /**
   * The layout is inflated through the shared binding machinery, so the result's concrete type
   * comes from the mapper for R.layout.view_tag.
   */
  public static ViewTagBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads the shared mapper; the value itself is not used
    DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    return (ViewTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_tag, root, attachToRoot, null);
  }

  /**
   * Binds an already inflated view; the cast assumes the view came from R.layout.view_tag.
   */
  public static ViewTagBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    return (ViewTagBinding) ViewDataBinding.bind(R.layout.view_tag, view, null);
  }
}
