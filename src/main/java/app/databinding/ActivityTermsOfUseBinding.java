/*
 * Holds typed references to the views of the activity_terms_of_use layout: accept and decline
 * buttons, the bar around them, a toolbar and a web view. Instances come from inflate, which
 * builds the layout, or from bind, which wraps a view already inflated from it. Both go through
 * ViewDataBinding with a null binding component and cast the result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityTermsOfUseBinding extends ViewDataBinding {
  public final MaterialButton acceptButton;

  public final LinearLayoutCompat buttonBar;

  public final MaterialButton declineButton;

  public final Toolbar toolbar;

  public final WebView termsWebView;

  public ActivityTermsOfUseBinding(Object _bindingComponent, View _root,
      MaterialButton acceptButton, LinearLayoutCompat buttonBar, MaterialButton declineButton,
      Toolbar toolbar, WebView termsWebView) {
    // Zero observable local fields, so this binding registers nothing for change tracking.
    super(_bindingComponent, _root, 0);
    this.acceptButton = acceptButton;
    this.buttonBar = buttonBar;
    this.declineButton = declineButton;
    this.toolbar = toolbar;
    this.termsWebView = termsWebView;
  }

  public static ActivityTermsOfUseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the shared mapper makes sure it is initialized before inflating
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view itself.
    return (ActivityTermsOfUseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_terms_of_use, root, attachToRoot, null);
  }

  public static ActivityTermsOfUseBinding bind(View view) {
    // reading the shared mapper makes sure it is initialized before binding
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The view must be the root of an activity_terms_of_use layout, or the cast fails.
    return (ActivityTermsOfUseBinding) ViewDataBinding.bind(null, view, R.layout.activity_terms_of_use);
  }
}
