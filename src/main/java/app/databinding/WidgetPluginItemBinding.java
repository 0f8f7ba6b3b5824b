package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import binding.DataBindingUtil;
import binding.ViewDataBinding;

/**
 * Plugin item wrapping a single WebView; no observable fields, hence 0 passed to super.
 */
public abstract class WidgetPluginItemBinding extends ViewDataBinding {
  public final WebView webView;

  public WidgetPluginItemBinding(Object _bindingComponent, View _root, WebView webView) {
    super(0, _root, _bindingComponent);
    this.webView = webView;
  }

  public static WidgetPluginItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reads the shared mapper; the value itself is not used
    DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    // The cast assumes the mapper maps adapter_item_widget_plugin to a subclass of this type.
    return (WidgetPluginItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_widget_plugin, root, attachToRoot, null);
  }

  public static WidgetPluginItemBinding bind(View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.mapper;
    return (WidgetPluginItemBinding) ViewDataBinding.bind(R.layout.adapter_item_widget_plugin, view, null);
  }
}
