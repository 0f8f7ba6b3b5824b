package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * About screen made of row bindings; the privacy row uses a variant with a switch.
 */
public abstract class ActivityAboutBinding extends s5.j_2 {

  public final AboutScreenItemBinding versionRow;

  public final AboutScreenItemBinding licenseRow;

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
    // Seven observed fields, one for each included row binding; the toolbar is not counted.
    super(7, _root, _bindingComponent);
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
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The view must come from the about layout, or the cast fails.
    return (ActivityAboutBinding) s5.j_2.G0(R.layout.activity_about, view, null);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // Row bindings are created together with the screen by the shared helper.
    return (ActivityAboutBinding) s5.j_2.L0(inflater, R.layout.activity_about, root, attachToRoot, null);
  }
}
