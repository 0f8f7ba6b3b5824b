package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import com.quaranix.geiger.engage.android.R;

/**
 * Holds the title and the recycler of the culture cards activity.
 */
public abstract class FeedbackCultureCardsBinding extends s5.j_2 {

    public final RecyclerView mCultureCardsRecycler;
    public final TextView mTitleText;

    /**
     * The binding component is the last parameter here, unlike in the sibling binding classes.
     */
    public FeedbackCultureCardsBinding(final View root, final TextView titleText, final RecyclerView cultureCardsRecycler, final Object bindingComponent) {
        super(0, root, bindingComponent);
        this.mCultureCardsRecycler = cultureCardsRecycler;
        this.mTitleText = titleText;
    }

    public static FeedbackCultureCardsBinding bind(final View view) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        // The cast assumes the view was inflated from activity_feedback_culture_cards.
        return (FeedbackCultureCardsBinding) s5.j_2.G0(R.layout.activity_feedback_culture_cards, view, null);
    }

    public static FeedbackCultureCardsBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBinderMapperImpl mapper = s5.c_2.a;
        return (FeedbackCultureCardsBinding) s5.j_2.L0(inflater, R.layout.activity_feedback_culture_cards, root, attachToRoot, null);
    }

}
