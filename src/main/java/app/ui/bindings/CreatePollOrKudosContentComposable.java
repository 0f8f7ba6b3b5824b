/*
 * Captures the view model, rendering helpers, callbacks and a Result for one
 * CreatePollOrKudosScreens.createPollOrKudosContent call, and replays them whenever it is invoked
 * with a composer. All fields are final and set once. After forwarding them in constructor order,
 * invoke returns Unit.
 */
package app.ui.bindings;

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;

import data.TranslationsRepository;

import functions.ActionHandler;
import functions.Function0;
import functions.Function2;
import functions.ModifierFactory;

import imaging.CoilImageLoader;

import app.attachments.LinkClickHandler;

import markdown.MarkdownRenderer;

import model2.Result;

import runtime.ComposeContext;
import runtime.ComposeUtils;

import screens.CreatePollOrKudosScreens;

import state.StateStore;

import stdlib.Unit;

import app.timeline2.TimelinePostActionListener;

import app.core.BaseUrlResolver;

public final class CreatePollOrKudosContentComposable implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final TimelinePostActionListener postActionListener;
    public final boolean isEdit;
    public final CoilImageLoader imageLoader;
    public final MarkdownRenderer markdownRenderer;
    public final LinkClickHandler linkClickHandler;
    public final ActionHandler onAction;
    public final Function0 onConfirm;
    /**
     * Forwarded between onAction and onConfirm, in the slot the content function expects for it.
     */
    public final ModifierFactory onDismiss;
    public final StateStore stateStore;
    public final TranslationsRepository translationsRepository;
    public final Result result;
    public final CreatePollOrKudosViewModel viewModel;
    public final BaseUrlResolver baseUrlResolver;

    /**
     * Arguments are stored and forwarded positionally; the two int flag words share a type, so
     * swapping them at the call site would compile but give the extra bit to the wrong word.
     */
    public CreatePollOrKudosContentComposable(CreatePollOrKudosViewModel viewModel, CoilImageLoader imageLoader, BaseUrlResolver baseUrlResolver, TimelinePostActionListener postActionListener, LinkClickHandler linkClickHandler, MarkdownRenderer markdownRenderer, TranslationsRepository translationsRepository, StateStore stateStore, boolean isEdit, Result result, ActionHandler onAction, ModifierFactory onDismiss, Function0 onConfirm, int changed, int changed1) {
        this.viewModel = viewModel;
        this.imageLoader = imageLoader;
        this.baseUrlResolver = baseUrlResolver;
        this.postActionListener = postActionListener;
        this.linkClickHandler = linkClickHandler;
        this.markdownRenderer = markdownRenderer;
        this.translationsRepository = translationsRepository;
        this.stateStore = stateStore;
        this.isEdit = isEdit;
        this.result = result;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        // Example: a changed of 8 reaches updateChangedFlags as 9, because invoke ORs in 1.
        this.$changed = changed;
        // Enters updateChangedFlags as given, with no bit added.
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second invoke argument is ignored; the composer must be a ComposeContext or the cast
        // throws ClassCastException.
        CreatePollOrKudosScreens.createPollOrKudosContent(this.viewModel, this.imageLoader, this.baseUrlResolver, this.postActionListener, this.linkClickHandler, this.markdownRenderer, this.translationsRepository, this.stateStore, this.isEdit, this.result, this.onAction, this.onDismiss, this.onConfirm, (ComposeContext) composer, ComposeUtils.updateChangedFlags(this.$changed | 1), ComposeUtils.updateChangedFlags(this.$changed1));
        return Unit.INSTANCE;
    }
}
