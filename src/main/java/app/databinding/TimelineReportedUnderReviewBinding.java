/*
 * Declares the binding for the notice shown on a timeline item that has been reported and is under
 * review. It holds a ConstraintLayout container, a status MaterialTextView and a reviewState
 * LiveData whose setter subclasses must provide. Accessors expose the container and read or
 * replace the status text directly on the view. bind and inflate return the concrete binding for
 * view_timeline_reported_under_review.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;


public abstract class TimelineReportedUnderReviewBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public LiveData reviewState;
    public final MaterialTextView statusText;

    /**
     * Abstract so the concrete binding can register the LiveData in the single observable slot the
     * constructor reserves.
     */
    public abstract void setReviewState(LiveData reviewState);

    // TimelineDetailsFragment2's names: the notice's layout and its text.
    public ConstraintLayout getReportedTimelineLayout() { return container; }
    /**
     * Returns the view's current text, not a value held by the binding.
     */
    public CharSequence getText() { return statusText.getText(); }
    public void setText(CharSequence text) { statusText.setText(text); }

    public TimelineReportedUnderReviewBinding(Object _bindingComponent, View _root, ConstraintLayout container2, MaterialTextView statusText2) {
        super(_bindingComponent, _root, 1);
        this.container = container2;
        this.statusText = statusText2;
    }

    public static TimelineReportedUnderReviewBinding bind(View root) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (TimelineReportedUnderReviewBinding) ViewDataBinding.bind(null, root, R.layout.view_timeline_reported_under_review);
    }

    public static TimelineReportedUnderReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (TimelineReportedUnderReviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_timeline_reported_under_review, root, attachToRoot, null);
    }
}
