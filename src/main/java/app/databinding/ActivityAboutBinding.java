/*
 * Binds the about screen layout to typed references: seven rows, each an included item binding,
 * plus the toolbar. Instances come only from bind or inflate, which hand the view to the
 * data-binding library's mapper for R.layout.activity_about. That mapper builds a concrete
 * subclass and passes the found views to the constructor.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.quaranix.geiger.engage.android.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {

  public final AboutScreenItemBinding versionRow;

  public final AboutScreenItemBinding licenseRow;

  /**
   * Unlike the other rows, the privacy row uses the switch variant of the item binding.
   */
  public final AboutScreenItemViewSwitchBinding privacyRow;

  public final AboutScreenItemBinding termsRow;

  public final AboutScreenItemBinding feedbackRow;

  public final AboutScreenItemBinding rateRow;

  public final AboutScreenItemBinding creditsRow;

  public final Toolbar toolbar;

  public ActivityAboutBinding(Object _bindingComponent, View _root,
      AboutScreenItemBinding versionRow, AboutScreenItemBinding licenseRow,
      AboutScreenItemViewSwitchBinding privacyRow, AboutScreenItemBinding termsRow,
      AboutScreenItemBinding feedbackRow, AboutScreenItemBinding rateRow,
      AboutScreenItemBinding creditsRow, Toolbar toolbar) {
    // The third argument, 7, equals the number of included row bindings held here; the parent uses
    // it to size its table of observed local fields.
    super(_bindingComponent, _root, 7);
    this.versionRow = versionRow;
    this.licenseRow = licenseRow;
    this.privacyRow = privacyRow;
    this.termsRow = termsRow;
    this.feedbackRow = feedbackRow;
    this.rateRow = rateRow;
    this.creditsRow = creditsRow;
    this.toolbar = toolbar;
  }

  public static ActivityAboutBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // Passes a null binding component; the cast holds only when the view's layout maps to this
    // binding type.
    return (ActivityAboutBinding) ViewDataBinding.bind(null, view, R.layout.activity_about);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (ActivityAboutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, null);
  }
}
