/*
 * Holds the ordered string resource ids for the reminder frequency choices.
 */
package app.lorlavio;

import com.quaranix.geiger.engage.android.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

public abstract class LorlaVioOptions {

    /**
     * Entries run from never through rare and occasionally to often; the list is built once, when
     * the class loads.
     */
    public static final List<Integer> frequencyLabels = CollectionsKt.listOf(Integer.valueOf(R.string.feedback_cards_reminder_frequency_never), Integer.valueOf(R.string.feedback_cards_reminder_frequency_rare), Integer.valueOf(R.string.feedback_cards_reminder_frequency_occasionally), Integer.valueOf(R.string.feedback_cards_reminder_frequency_often));
}
