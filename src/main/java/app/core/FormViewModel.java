/*
 * Builds a dialog model from four translated texts and publishes it as this LiveData's value once
 * every text is present or allowed to be empty. The constructor seeds the state with empty
 * strings, sets each can-be-null flag from whether that input's quantity is zero or less, then
 * subscribes to one live translation per input. Each translation source is added with a
 * ContactsSyncer observer tagged 0 to 3 in input order. validateInputs checks all four fields
 * against their flags and calls setValue only when every one passes.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import common.DialogUiModel;
import common.FormattedText;

import app.api.TranslationsRepository;
import app.api.TranslationsRepositoryImpl;

import java.util.Arrays;

import app.state.ObserverAdapter;

public final class FormViewModel extends MediatorLiveData<DialogUiModel> {

    public final FormattedText firstInput;
    public final FormattedText secondInput;
    public final FormattedText thirdInput;
    public final FormattedText fourthInput;
    /**
     * Latest dialog model; validateInputs hands this object to setValue when all fields pass.
     */
    public DialogUiModel state;

    public FormViewModel(FormattedText firstInput, FormattedText secondInput, FormattedText thirdInput, FormattedText fourthInput, TranslationsRepository repository) {
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        // Starts with four empty strings and every can-be-null flag true, and is replaced a few
        // lines below once the real flags are known.
        this.state = new DialogUiModel("", "", "", "", true, true, true, true);


        // A quantity of zero or less marks the text optional; e.g. quantity 0 sets firstEmpty
        // true, so an empty title no longer blocks publishing.
        boolean firstEmpty = firstInput.quantity <= 0;
        boolean secondEmpty = secondInput.quantity <= 0;
        boolean thirdEmpty = thirdInput.quantity <= 0;
        boolean fourthEmpty = fourthInput.quantity <= 0;
        // The copy keeps the four text fields and replaces only the four flags.
        this.state = state.copy(state.getTitle(), state.getMessage(), state.getPositiveButtonText(), state.getNegativeButtonText(), firstEmpty, secondEmpty, thirdEmpty, fourthEmpty);

        // The format args are copied into a new array before going to the repository, so it does
        // not share the input's array.
        Object[] params1 = Arrays.copyOf(firstInput.formatArgs, firstInput.formatArgs.length);
        LiveData<String> live1 = ((TranslationsRepositoryImpl) repository).getLiveText(firstInput.quantity, params1);
        ContactsSyncer observer1 = new ContactsSyncer(this, 0);
        // This source uses observer index 0; the other three sources use 1, 2 and 3 in the same
        // input order.
        addSource(live1, new ObserverAdapter(26, observer1));


        Object[] params2 = Arrays.copyOf(secondInput.formatArgs, secondInput.formatArgs.length);
        LiveData<String> live2 = ((TranslationsRepositoryImpl) repository).getLiveText(secondInput.quantity, params2);
        ContactsSyncer observer2 = new ContactsSyncer(this, 1);
        addSource(live2, new ObserverAdapter(26, observer2));

        Object[] params3 = Arrays.copyOf(thirdInput.formatArgs, thirdInput.formatArgs.length);
        LiveData<String> live3 = ((TranslationsRepositoryImpl) repository).getLiveText(thirdInput.quantity, params3);
        ContactsSyncer observer3 = new ContactsSyncer(this, 2);
        addSource(live3, new ObserverAdapter(26, observer3));

        Object[] params4 = Arrays.copyOf(fourthInput.formatArgs, fourthInput.formatArgs.length);
        LiveData<String> live4 = ((TranslationsRepositoryImpl) repository).getLiveText(fourthInput.quantity, params4);
        ContactsSyncer observer4 = new ContactsSyncer(this, 3);
        addSource(live4, new ObserverAdapter(26, observer4));
    }

    public final void validateInputs() {
        // A field passes if its text is non-empty or its flag allows it empty; e.g. title "" with
        // titleCanBeNull false fails, while "" with true passes.
        boolean titleValid = (firstInput != null && state.getTitle().length() > 0) || state.getTitleCanBeNull();
        boolean messageValid = (secondInput != null && state.getMessage().length() > 0) || state.getMessageCanBeNull();
        boolean positiveValid = (thirdInput != null && state.getPositiveButtonText().length() > 0) || state.getPositiveButtonCanBeNull();
        boolean negativeValid = (fourthInput != null && state.getNegativeButtonText().length() > 0) || state.getNegativeButtonCanBeNull();
        // If any field fails, setValue is not called and observers keep the previous value.
        if (titleValid && messageValid && positiveValid && negativeValid) {
            setValue(this.state);
        }
    }
}
