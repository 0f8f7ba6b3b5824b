/*
 * Abstract data-binding base for a survey list item assembled from four included layouts: a sticky
 * header, a survey post, social actions and a reactions and comments footer. bind and inflate let
 * the library build the concrete binding for that layout and cast it here.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import com.quaranix.geiger.engage.android.R;

public abstract class SurveyItemBinding extends ViewDataBinding {

  public final StickyHeaderBinding headerBinding;

  public final ViewReactionsCommentsCountBinding footerBinding;

  /**
   * SurveyPostBinding is plain view binding (it implements ViewBinding), so this child has no
   * dirty flags or rebind cycle of its own.
   */
  public final SurveyPostBinding surveyBinding;

  public final TimelineSocialComponentsBinding actionBinding;

  public SurveyItemBinding(Object _bindingComponent, View _root,
      StickyHeaderBinding headerBinding, ViewReactionsCommentsCountBinding footerBinding,
      SurveyPostBinding surveyBinding, TimelineSocialComponentsBinding actionBinding) {
    // The 3 gives this binding three slots for watching observable local fields.
    super(_bindingComponent, _root, 3);
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.surveyBinding = surveyBinding;
    this.actionBinding = actionBinding;
  }

  public static SurveyItemBinding bind(View view) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    // The cast holds only for views inflated from the survey item layout.
    return (SurveyItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_survey);
  }

  public static SurveyItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
    return (SurveyItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_survey, root, attachToRoot, null);
  }
}
