/*
 * Abstract binding for the feedback card list item, which exposes a single image view. inflate
 * builds the item from its layout through the data-binding library, and bind attaches to a view
 * that is already inflated. Both cast the library's result to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;


import com.quaranix.geiger.engage.android.R;

public abstract class FeedbackCardItemBinding extends ViewDataBinding {
    public final ImageView cardImageView;

    public FeedbackCardItemBinding(Object _bindingComponent, View _root,
        ImageView cardImageView) {
        // The 0 tells the library that this layout has no observable local fields.
        super(_bindingComponent, _root, 0);
        // This image view is the only child view the binding exposes.
        this.cardImageView = cardImageView;
    }

    public static FeedbackCardItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (FeedbackCardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_item_feedback_card, root, attachToRoot, null);
    }
    public static FeedbackCardItemBinding bind(View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return (FeedbackCardItemBinding) ViewDataBinding.bind(null, view, R.layout.adapter_item_feedback_card);
    }
}
