package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Abstract binding for the rich text widget: a WebView inside a NestedScrollView.
 */
public abstract class WidgetRteBinding extends s5.j_2 {

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WebView webView;

  public WidgetRteBinding(Object _bindingComponent, View _root,
      NestedScrollView scrollView, WebView webView) {
    // 1 is the number of observed fields the generated subclass tracks.
    super(1, _root, _bindingComponent);
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @NonNull
  public static WidgetRteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touch the shared mapper first
    DataBinderMapperImpl mapper = s5.c_2.a;
    return (WidgetRteBinding) s5.j_2.L0(inflater, R.layout.adapter_item_widget_rte, root, attachToRoot, null);
  }

  public static WidgetRteBinding bind(@NonNull View view) {
    // touch the shared mapper first
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The cast fails if the mapper gives a binding for another layout.
    return (WidgetRteBinding) s5.j_2.G0(R.layout.adapter_item_widget_rte, view, null);
  }
}
