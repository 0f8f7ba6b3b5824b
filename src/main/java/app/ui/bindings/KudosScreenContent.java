/*
 * Calls KudosScreenContentKt.KudosScreenContent again with fourteen values captured at
 * construction, so the screen can be recomposed through a Function2 that takes only a composer and
 * an int. The constructor stores its arguments in parameter order, and invoke reads them back in
 * that same order into the callee. The constructor, the fields and the callee's parameter list
 * therefore have to change together. The two flag words captured with them are what the callee
 * receives, not the int supplied to invoke.
 */
package app.ui.bindings;

import android.content.Context;

import app.api.TranslationsRepository;
import app.attachments.LinkClickHandler;
import app.core.BaseUrlResolver;
import app.gallery.GalleryPickerState;
import app.kudos.KudosScreenContentKt;
import app.timeline2.TimelinePostActionListener;

import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class KudosScreenContent implements Function2 {
    public final CreatePollOrKudosUiModel $item;
    public final CreatePollOrKudosViewModel $viewModel;
    public final pa.i_2 $mediaPickerState;
    /**
     * Field names here do not match their types, so go by type and position. This field holds the
     * BaseUrlResolver, $onVideoSelected the TimelinePostActionListener, $audioRecorderState the
     * LinkClickHandler and $galleryState the TranslationsRepository.
     */
    public final BaseUrlResolver $onFileSelected;
    public final TimelinePostActionListener $onVideoSelected;
    public final LinkClickHandler $audioRecorderState;
    public final String $title;
    public final String $description;
    public final List $items;
    public final Function0 $onBack;
    public final GalleryPickerState $galleryPickerState;
    public final TranslationsRepository $galleryState;
    public final Context $context;
    /**
     * This is a boxed Boolean, so null can be stored, and it is forwarded unchanged.
     */
    public final Boolean $enabled;
    /**
     * These are flag words taken from the original caller and replayed on every invoke.
     */
    public final int $changed;
    public final int $changed1;

    public KudosScreenContent(CreatePollOrKudosUiModel createPollOrKudosUiModel, CreatePollOrKudosViewModel createPollOrKudosViewModel, pa.i_2 mediaPickerState, BaseUrlResolver baseUrlResolver, TimelinePostActionListener timelinePostActionListener, LinkClickHandler linkClickHandler, String title, String description, List items, Function0 onBack, GalleryPickerState galleryPickerState, TranslationsRepository translationsRepository, Context context, Boolean enabled, int changed, int changed1) {
        this.$item = createPollOrKudosUiModel;
        this.$viewModel = createPollOrKudosViewModel;
        this.$mediaPickerState = mediaPickerState;
        this.$onFileSelected = baseUrlResolver;
        this.$onVideoSelected = timelinePostActionListener;
        this.$audioRecorderState = linkClickHandler;
        this.$title = title;
        this.$description = description;
        this.$items = items;
        this.$onBack = onBack;
        this.$galleryPickerState = galleryPickerState;
        this.$galleryState = translationsRepository;
        this.$context = context;
        this.$enabled = enabled;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CreatePollOrKudosUiModel createPollOrKudosUiModel = this.$item;
        CreatePollOrKudosViewModel createPollOrKudosViewModel = this.$viewModel;
        pa.i_2 mediaPickerState = this.$mediaPickerState;
        BaseUrlResolver baseUrlResolver = this.$onFileSelected;
        TimelinePostActionListener timelinePostActionListener = this.$onVideoSelected;
        LinkClickHandler linkClickHandler = this.$audioRecorderState;
        String title = this.$title;
        String description = this.$description;
        List items = this.$items;
        Function0 onBack = this.$onBack;
        GalleryPickerState galleryPickerState = this.$galleryPickerState;
        TranslationsRepository translationsRepository = this.$galleryState;
        Context context = this.$context;
        Boolean enabled = this.$enabled;
        c2.n_2 $composer = (c2.n_2) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets bit 0 set before c2.s_2.n. For example, a stored $changed
        // of 6 is sent as 7, while $changed1 goes to n without the OR.
        KudosScreenContentKt.KudosScreenContent(createPollOrKudosUiModel, createPollOrKudosViewModel, mediaPickerState, baseUrlResolver, timelinePostActionListener, linkClickHandler, title, description, items, onBack, galleryPickerState, translationsRepository, context, enabled, $composer, c2.s_2.n(this.$changed | 1), c2.s_2.n(this.$changed1));
        return Unit.INSTANCE;
    }
}
