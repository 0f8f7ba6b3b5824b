/*
 * Draws a text label in one of four styles chosen by kind, as a composable callback. invoke
 * unboxes the change flags and calls render. render either skips the group when the composer
 * allows it, or draws the stored text through TextComposables.text with a style and modifier
 * specific to the kind.
 */
package app.events;

import material.TextComposables;

import com.quaranix.geiger.engage.android.R;

import results.UnitResult;

import textstyle.TextAppearance;

import app.collections.ComposeContext;
import compose.ComposeContextImpl;
import app.collections.ComposerEmpty;
import fonts.FontFamilies;
import font.Node;
import modifier.EmptyModifier;
import paint.TintFilter;
import theme.DefaultStyles;

import functions.Callback2;

public final class TextLabelLambda implements Callback2
{
    public final String text;
    /**
     * Kind 0 uses DefaultStyles.TEXT with a 24sp value, 1 uses no explicit style, 2 uses a
     * remembered 16sp style, and any other value draws a 17sp medium-weight label in colour n200.
     */
    public final int kind;

    public TextLabelLambda(final String text, final int kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * composer must be a ComposeContextImpl, because each branch casts it to that type.
     */
    public final void render(final ComposeContext composer, final int changed) {
        final EmptyModifier base = EmptyModifier.INSTANCE;
        switch (kind) {
            case 0: {
                // Draws unless the low two bits of changed are exactly 2 and the composer reports
                // it can skip; changed 3 gives 3^2 = 1 and draws, while changed 6 gives (6&3)^2 =
                // 0 and defers to isSkipping.
                if (((changed & 0x3) ^ 0x2) != 0x0 || !((ComposeContextImpl) composer).isSkipping()) {
                    final String label = this.text;
                    final TextAppearance value = DefaultStyles.TEXT;
                    // The style is DefaultStyles.TEXT passed through TextAppearance.copyWith
                    // together with a 24sp value.
                    TextComposables.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextAppearance.copyWith(0, 16646143, 0L, 0L, 0L, com.bumptech.glide.ValueHelpers.sp(24), null, value, null, null, null), composer, 0, 0, 65534);
                    return;
                }
                ((ComposeContextImpl) composer).skipToGroupEnd();
                return;
            }
            case 1: {
                if (((changed & 0x3) ^ 0x2) != 0x0 || !((ComposeContextImpl) composer).isSkipping()) {
                    TextComposables.text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    return;
                }
                ((ComposeContextImpl) composer).skipToGroupEnd();
                return;
            }
            case 2: {
                if (((changed & 0x3) ^ 0x2) != 0x0 || !((ComposeContextImpl) composer).isSkipping()) {
                    ((ComposeContextImpl) composer).startReplaceableGroup(-1853534851);
                    Object rememberedValue;
                    // rememberedValue returns ComposerEmpty.EMPTY only when nothing is stored yet,
                    // so the style is built on the first composition and reused afterwards.
                    if ((rememberedValue = ((ComposeContextImpl) composer).rememberedValue()) == ComposerEmpty.EMPTY) {
                        rememberedValue = new TextAppearance(0L, com.bumptech.glide.ValueHelpers.sp(16), Node.NORMAL, null, FontFamilies.DEFAULT, com.bumptech.glide.ValueHelpers.sp(-0.01), 0, 0L, 16777049);
                        ((ComposeContextImpl) composer).updateRememberedValue(rememberedValue);
                    }
                    // The replaceable group opened above must be closed before the text is drawn,
                    // which keeps the composer's group nesting balanced.
                    final TextAppearance value2 = (TextAppearance) rememberedValue;
                    ((ComposeContextImpl) composer).endReplaceableGroup(false);
                    TextComposables.text(text, androidx.compose.foundation.layout.c_2.b(base, 1.0f), 0L, 0L, null, null, null, 0L, null, new TintFilter(3), 0L, 2, false, 1, 0, null, value2, composer, 48, 1575984, 54780);
                    return;
                }
                ((ComposeContextImpl) composer).skipToGroupEnd();
                return;
            }
            default: {
                if (((changed & 0x3) ^ 0x2) != 0x0 || !((ComposeContextImpl) composer).isSkipping()) {
                    final String text2 = this.text;
                    // A null text is drawn as the empty string instead of being passed on.
                    final String s = text2 == null ? "" : text2;
                    TextComposables.text(s, androidx.compose.foundation.layout.c_2.b(base, 1.0f), com.bumptech.glide.UiHelpers.colorValue(R.color.n200, composer), com.bumptech.glide.ValueHelpers.sp(17), null, Node.MEDIUM, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
                    return;
                }
                ((ComposeContextImpl) composer).skipToGroupEnd();
            }
        }
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // All four branches behave the same: changed may be any Number, its int value is passed to
        // render, and UnitResult.INSTANCE is returned.
        switch (kind) {
            case 0: {
                final UnitResult invoke = UnitResult.INSTANCE;
                this.render((ComposeContext) composer, ((Number) changed).intValue());
                return invoke;
            }
            case 1: {
                final UnitResult invoke2 = UnitResult.INSTANCE;
                this.render((ComposeContext) composer, ((Number) changed).intValue());
                return invoke2;
            }
            case 2: {
                final UnitResult invoke3 = UnitResult.INSTANCE;
                this.render((ComposeContext) composer, ((Number) changed).intValue());
                return invoke3;
            }
            default: {
                final UnitResult invoke4 = UnitResult.INSTANCE;
                this.render((ComposeContext) composer, ((Number) changed).intValue());
                return invoke4;
            }
        }
    }
}
