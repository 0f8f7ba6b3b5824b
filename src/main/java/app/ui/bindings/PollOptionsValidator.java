/*
 * Works on the view model's selectedItems list of poll option strings. Kind 0 reports whether the
 * options can be submitted, and any other kind appends a blank option up to a limit of eight,
 * writing straight into the view model's own list.
 */
package app.ui.bindings;

import kotlin.collections.CollectionsKt;

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;

import kotlin.jvm.functions.Function0;

import java.util.Collection;
import java.util.ListIterator;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.Unit;

import kotlin.text.StringsKt;

public final class PollOptionsValidator implements Function0 {
    public final CreatePollOrKudosViewModel $viewModel;
    public final int kind;

    public PollOptionsValidator(CreatePollOrKudosViewModel viewModel, int kind) {
        this.kind = kind;
        this.$viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CreatePollOrKudosViewModel viewModel = this.$viewModel;
        switch (kind) {
            case 0: {
                // valid when at least two options are filled in and none is blank
                SnapshotStateList options = viewModel.selectedItems;
                boolean isCollection = options instanceof Collection;
                int filledCount = 0;
                // An empty list skips the loop and leaves the count at 0, so the result is false.
                if (!isCollection || !options.isEmpty()) {
                    ListIterator iterator = options.listIterator();
                    while (iterator.hasNext()) {
                        // Counts strings that are not blank, and whitespace-only text counts as
                        // blank; the overflow check throws if the count wraps past
                        // Integer.MAX_VALUE.
                        if (!StringsKt.isBlank((String) iterator.next()) && ++filledCount < 0) {
                            CollectionsKt.throwCountOverflow();
                        }
                    }
                }
                boolean noneBlank = true;
                if (!isCollection || !options.isEmpty()) {
                    ListIterator iterator = options.listIterator();
                    while (iterator.hasNext()) {
                        if (StringsKt.isBlank((String) iterator.next())) {
                            noneBlank = false;
                            break;
                        }
                    }
                }
                // Example: ["Yes","No"] gives 2 and true; ["Yes","No"," "] still counts 2 but
                // fails the blank check, so the result is false.
                return filledCount >= 2 && noneBlank;
            }
            default: {
                // adds an empty option while fewer than eight exist
                SnapshotStateList options = viewModel.selectedItems;
                // At eight options nothing is added; a list of size 7 grows to 8, and later calls
                // leave it there.
                if (options.size() < 8) {
                    options.add("");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
