/*
 * Abstract binding for the feedback culture cards layout that holds its title text and card
 * RecyclerView. The static bind and inflate methods build the concrete binding through the data
 * binding library for layout activity_feedback_culture_cards and cast it to this type.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

public abstract class FeedbackCultureCardsBinding extends ViewDataBinding {

    public final RecyclerView mCultureCardsRecycler;
    public final TextView mTitleText;

    public FeedbackCultureCardsBinding(final View root, final TextView titleText, final RecyclerView cultureCardsRecycler, final Object bindingComponent) {
        // The 0 is the number of observed local fields: this layout tracks no data changes.
        super(bindingComponent, root, 0);
        this.mCultureCardsRecycler = cultureCardsRecycler;
        this.mTitleText = titleText;
    }

    public static FeedbackCultureCardsBinding bind(final View view) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // The library picks the concrete binding class from the layout id, and the result is cast
        // to this type.
        return (FeedbackCultureCardsBinding) ViewDataBinding.bind(null, view, R.layout.activity_feedback_culture_cards);
    }

    public static FeedbackCultureCardsBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        // attachToRoot decides whether the inflated layout is added to root.
        return (FeedbackCultureCardsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback_culture_cards, root, attachToRoot, null);
    }

}
