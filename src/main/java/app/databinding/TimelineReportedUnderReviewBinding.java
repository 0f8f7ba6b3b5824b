package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.o0_2;

import com.quaranix.geiger.engage.android.R;
import com.google.android.material.textview.MaterialTextView;

import databinding.BindingUtil;
import databinding.ViewDataBinding;

public abstract class TimelineReportedUnderReviewBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public o0_2 reviewState;
    public final MaterialTextView statusText;

    public abstract void setReviewState(o0_2 reviewState);

    public TimelineReportedUnderReviewBinding(Object _bindingComponent, View _root, ConstraintLayout container2, MaterialTextView statusText2) {
        super(1, _root, _bindingComponent);
        this.container = container2;
        this.statusText = statusText2;
    }

    public static TimelineReportedUnderReviewBinding bind(View root) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (TimelineReportedUnderReviewBinding) bindToLayout(R.layout.view_timeline_reported_under_review, root, null);
    }

    public static TimelineReportedUnderReviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (TimelineReportedUnderReviewBinding) inflateLayout(inflater, R.layout.view_timeline_reported_under_review, root, attachToRoot, null);
    }
}
