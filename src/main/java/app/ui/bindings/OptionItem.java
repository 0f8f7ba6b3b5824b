/*
 * Draws one of two small composables chosen by variant: a grey placeholder label for a poll
 * option, numbered from one, or a white-tinted icon loaded from the stored value. Both branches
 * run the same skip check before drawing, and invoke forwards to render whatever the variant.
 */
package app.ui.bindings;

import app.http.errors.d3_2;
import app.http.errors.v7_2;

import app.theme.AppTextStyles;

import com.quaranix.geiger.engage.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.persistence.dao.l3_2;

public final class OptionItem implements Function2 {
    // 0 renders the option placeholder text, any other value renders an icon
    public final int variant;
    // option index for the placeholder text, drawable resource for the icon
    public final int value;

    /**
     * Arguments arrive as (value, variant), so swapping them at a call site changes which branch
     * runs without any error.
     */
    public OptionItem(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    public final void render(c2.n_2 $composer, int changed) {
        int variant = this.variant;
        int value = this.value;
        switch (variant) {
            case 0:
                {
                    // When (changed & 3) == 2 and A() is true, P() is called and nothing is drawn;
                    // changed values such as 1 or 3 always draw.
                    if ((changed & 3) == 2) {
                        c2.r_2 composerImpl = (c2.r_2) $composer;
                        if (composerImpl.A()) {
                            composerImpl.P();
                            return;
                        }
                    }
                    // Only the local copy is incremented, so the field keeps its zero-based index;
                    // index 0 is passed on as 1 alongside the text Option.
                    value++;
                    String label = javax.xml.parsers.a_2.i("Option ", value);
                    v3.k0_2 hintStyle = AppTextStyles.typography.hint;
                    long fontSize = com.bumptech.glide.ValueHelpers.sp(15);
                    a4.d0_2 fontWeight = a4.d0_2.L;
                    // The style derives from the hint style with disabled_text_color, a 15 sp size
                    // and weight a4.d0_2.L, and the color is resolved on every draw.
                    v7_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, v3.k0_2.a(0, 16777208, com.bumptech.glide.UiHelpers.colorValue(R.color.disabled_text_color, $composer), fontSize, 0L, 0L, null, hintStyle, null, fontWeight, null), $composer, 0, 0, 65534);
                    return;
                }
            default:
                if ((changed & 3) == 2) {
                    c2.r_2 composerImpl = (c2.r_2) $composer;
                    if (composerImpl.A()) {
                        composerImpl.P();
                        return;
                    }
                }
                // Here value serves as the drawable resource handed to l3_2.p, with an empty
                // description string and a white color.
                d3_2.a(l3_2.p(value, $composer, 0), "", null, com.bumptech.glide.UiHelpers.colorValue(R.color.white, $composer), $composer, 48, 4);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                render((c2.n_2) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((c2.n_2) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
