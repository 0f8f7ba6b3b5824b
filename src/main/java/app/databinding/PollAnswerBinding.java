/*
 * Exposes the views of one poll answer row: the answer text, a checkbox, the vote count text and a
 * progress bar. This class binds no values. bind and inflate return the concrete binding for
 * adapter_item_poll_answer cast to this type, and callers work with the public final view fields.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.quaranix.geiger.engage.android.R;


public abstract class PollAnswerBinding extends ViewDataBinding {
    public final AppCompatCheckBox answerCheck;
    public final TextView answerText;
    public final ProgressBar progressBar;
    public final TextView votesText;

    /**
     * The parameter order (text, checkbox, votes, progress bar) must match the order in which
     * subclasses pass their views.
     */
    public PollAnswerBinding(Object _bindingComponent, View _root, TextView answerText2, AppCompatCheckBox answerCheck2, TextView votesText2, ProgressBar progressBar2) {
        super(_bindingComponent, _root, 0);
        this.answerText = answerText2;
        this.answerCheck = answerCheck2;
        this.votesText = votesText2;
        this.progressBar = progressBar2;
    }

    public static PollAnswerBinding bind(View root) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (PollAnswerBinding) ViewDataBinding.bind(null, root, R.layout.adapter_item_poll_answer);
    }

    public static PollAnswerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (PollAnswerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_poll_answer, root, attachToRoot, null);
    }
}
