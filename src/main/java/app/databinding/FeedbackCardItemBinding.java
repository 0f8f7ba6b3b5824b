package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;

import com.quaranix.geiger.engage.android.R;

public abstract class FeedbackCardItemBinding extends s5.j_2 {
    public final ImageView cardImageView;

    /**
     * Holds a single image view; 0 observable local fields.
     */
    public FeedbackCardItemBinding(Object _bindingComponent, View _root,
        ImageView cardImageView) {
        super(0, _root, _bindingComponent);
        this.cardImageView = cardImageView;
    }

    public static FeedbackCardItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // The cast requires the view to come from adapter_item_feedback_card.
        return (FeedbackCardItemBinding) s5.j_2.L0(inflater, R.layout.adapter_item_feedback_card, root, attachToRoot, null);
    }
    public static FeedbackCardItemBinding bind(View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (FeedbackCardItemBinding) s5.j_2.G0(R.layout.adapter_item_feedback_card, view, null);
    }
}
