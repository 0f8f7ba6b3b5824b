package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

/**
 * Binding for the survey timeline item. It wraps four nested bindings, so each of its sections can
 * be reached without a lookup of its own.
 */
public abstract class SurveyItemBinding extends s5.j_2 {

  public final TimelinePostBinding headerBinding;

  public final TimelineStickyHeaderBinding footerBinding;

  public final SurveyPostBinding surveyBinding;

  public final ReactionsCommentsCountBinding actionBinding;

  public SurveyItemBinding(Object _bindingComponent, View _root,
      TimelinePostBinding headerBinding, TimelineStickyHeaderBinding footerBinding,
      SurveyPostBinding surveyBinding, ReactionsCommentsCountBinding actionBinding) {
    // The first argument counts the observed fields. It is 3 here and must stay in step with how
    // many fields the subclass observes.
    super(3, _root, _bindingComponent);
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.surveyBinding = surveyBinding;
    this.actionBinding = actionBinding;
  }

  public static SurveyItemBinding bind(View view) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    // The cast only holds if adapter_item_survey maps to a subclass of this type.
    return (SurveyItemBinding) s5.j_2.G0(R.layout.adapter_item_survey, view, null);
  }

  public static SurveyItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBinderMapperImpl mapper = s5.c_2.a;
    return (SurveyItemBinding) s5.j_2.L0(inflater, R.layout.adapter_item_survey, root, attachToRoot, null);
  }
}
