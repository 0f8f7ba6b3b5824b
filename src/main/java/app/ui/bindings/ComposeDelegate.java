/*
 * Holds every argument of one PollWidgets.pollContent call so the poll content can be drawn again
 * when invoked with a composer. The constructor captures the values once in final fields, and
 * invoke replays them in the same order and returns Unit.
 */
package app.ui.bindings;

import data.TranslationsRepository;

import functions.Function2;

import imaging.CoilImageLoader;

import java.util.List;

import app.attachments.LinkClickHandler;

import markdown.MarkdownRenderer;

import runtime.ComposeContext;
import runtime.ComposeUtils;

import stdlib.Unit;

import app.timeline2.TimelinePostActionListener;

import app.core.BaseUrlResolver;

import widgets.PollWidgets;

public final class ComposeDelegate implements Function2 {
    public final String title;
    public final String subtitle;
    public final List options;
    public final TimelinePostActionListener postActionListener;
    public final CoilImageLoader imageLoader;
    public final BaseUrlResolver baseUrlResolver;
    public final LinkClickHandler linkClickHandler;
    public final MarkdownRenderer markdownRenderer;
    public final boolean $canEdit;
    public final TranslationsRepository translationsRepository;
    public final List extraItems;
    /**
     * First flag word; invoke sets its lowest bit before passing it through
     * ComposeUtils.updateChangedFlags.
     */
    public final int $changed;
    /**
     * Example: a $changed of 4 enters updateChangedFlags as 5, while a $changed1 of 4 enters as 4,
     * because only the first word gets the extra bit.
     */
    public final int $changed1;
    /**
     * Passed to pollContent unchanged.
     */
    public final int $default;

    /**
     * Parameter order must match pollContent's, since invoke forwards fields positionally;
     * swapping the two Strings or the two Lists would compile yet pass the wrong values.
     */
    public ComposeDelegate(String title, String subtitle, List options, TimelinePostActionListener postActionListener, CoilImageLoader imageLoader, BaseUrlResolver baseUrlResolver, LinkClickHandler linkClickHandler, MarkdownRenderer markdownRenderer, boolean canEdit, TranslationsRepository translationsRepository, List extraItems, int changed, int changed1, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.options = options;
        this.postActionListener = postActionListener;
        this.imageLoader = imageLoader;
        this.baseUrlResolver = baseUrlResolver;
        this.linkClickHandler = linkClickHandler;
        this.markdownRenderer = markdownRenderer;
        this.$canEdit = canEdit;
        this.translationsRepository = translationsRepository;
        this.extraItems = extraItems;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second invoke argument is not read; only the composer comes from the caller.
        PollWidgets.pollContent(this.title, this.subtitle, this.options, this.postActionListener, this.imageLoader, this.baseUrlResolver, this.linkClickHandler, this.markdownRenderer, this.$canEdit, this.translationsRepository, this.extraItems, (ComposeContext) composer, ComposeUtils.updateChangedFlags(this.$changed | 1), ComposeUtils.updateChangedFlags(this.$changed1), this.$default);
        return Unit.INSTANCE;
    }
}
