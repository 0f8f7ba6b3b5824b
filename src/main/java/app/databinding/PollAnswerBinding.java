package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

import databinding.BindingUtil;
import databinding.ViewDataBinding;

public abstract class PollAnswerBinding extends ViewDataBinding {
    public final AppCompatCheckBox answerCheck;
    public final TextView answerText;
    public final ProgressBar progressBar;
    public final TextView votesText;

    public PollAnswerBinding(Object _bindingComponent, View _root, TextView answerText2, AppCompatCheckBox answerCheck2, TextView votesText2, ProgressBar progressBar2) {
        super(0, _root, _bindingComponent);
        this.answerText = answerText2;
        this.answerCheck = answerCheck2;
        this.votesText = votesText2;
        this.progressBar = progressBar2;
    }

    public static PollAnswerBinding bind(View root) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (PollAnswerBinding) bindToLayout(R.layout.adapter_item_poll_answer, root, null);
    }

    public static PollAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        return (PollAnswerBinding) inflateLayout(inflater, R.layout.adapter_item_poll_answer, root, attachToRoot, null);
    }
}
