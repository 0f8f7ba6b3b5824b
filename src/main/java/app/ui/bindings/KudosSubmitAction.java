/*
 * Submits the form when invoked. For a poll it turns the option items into their texts and calls
 * the poll callback; otherwise it calls the kudos callback with the recipients. Attachments are
 * read from the view model at the moment of the call, not at construction.
 */
package app.ui.bindings;

import sharetarget.SenderItem;

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class KudosSubmitAction implements Function0 {
    public final boolean $isPoll;
    public final Function4 $onSubmitPoll;
    public final String $title;
    public final String $description;
    public final List $options;
    public final CreatePollOrKudosViewModel $viewModel;
    public final Function3 $onSubmitKudos;
    public final List $recipients;

    public KudosSubmitAction(boolean z, Function4 onSubmitPoll, String str, String str2, List options, CreatePollOrKudosViewModel createPollOrKudosViewModel, Function3 onSubmitKudos, List recipients) {
        this.$isPoll = z;
        this.$onSubmitPoll = onSubmitPoll;
        this.$title = str;
        this.$description = str2;
        this.$options = options;
        this.$viewModel = createPollOrKudosViewModel;
        this.$onSubmitKudos = onSubmitKudos;
        this.$recipients = recipients;
    }

    @Override
    public final Object invoke() {
        boolean z = this.$isPoll;
        String str = this.$title;
        CreatePollOrKudosViewModel createPollOrKudosViewModel = this.$viewModel;
        if (z) {
            Iterable iterable;
            // The capacity is the option count when $options is a Collection and 10 otherwise.
            // Each element is cast to SenderItem, so any other element throws ClassCastException.
            // Two items with texts Yes and No give [Yes, No]; an empty list gives an empty list.
            ArrayList options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable = this.$options, 10));
            for (SenderItem item : (Iterable<SenderItem>) iterable) {
                options.add(item.sender.text);
            }
            List attachments = createPollOrKudosViewModel.uploadedAttachments();
            // The poll callback receives title, description, option texts and attachments. The
            // kudos call below receives title, recipients and attachments, and never the
            // description.
            this.$onSubmitPoll.invoke(str, this.$description, options, attachments);
        } else {
            List attachments2 = createPollOrKudosViewModel.uploadedAttachments();
            this.$onSubmitKudos.invoke(str, this.$recipients, attachments2);
        }
        return Unit.INSTANCE;
    }
}
