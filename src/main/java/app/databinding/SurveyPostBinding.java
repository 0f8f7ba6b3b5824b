/*
 * Binds the survey post view, a ConstraintLayout with a respond button, content text and title,
 * using plain view binding with no observables or rebind cycle. bind looks up each required child
 * by id and builds the binding only when all three exist; otherwise it throws, naming the first
 * missing id. inflate creates the layout and delegates to bind.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.button.MaterialButton;

public final class SurveyPostBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton respondButton;

  public final TextView contentText;

  public final TextView titleText;

  public SurveyPostBinding(ConstraintLayout rootView,
      MaterialButton respondButton, TextView contentText,
      TextView titleText) {
    this.rootView = rootView;
    this.respondButton = respondButton;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  public static SurveyPostBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was not found.
      id = R.id.respondSurvey;
      MaterialButton respondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.respondSurvey);
      if (respondButton == null) {
        break missingId;
      }

      id = R.id.surveyContent;
      TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, R.id.surveyContent);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.surveyTitle;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.surveyTitle);
      if (titleText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root class throws ClassCastException
      // here.
      return new SurveyPostBinding((ConstraintLayout) rootView, respondButton, contentText,
          titleText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SurveyPostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards means bind always receives the layout's
    // own root, not the parent. A null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_survey_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // root view of this binding
  @Override
  public final View getRoot() {
    return rootView;
  }
}
