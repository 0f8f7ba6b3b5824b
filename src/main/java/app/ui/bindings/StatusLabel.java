/*
 * Draws one of two text labels from a CreatePollOrKudosUiModel: a title chosen by the kudos flag,
 * or the action label colored by that flag. The constructor overload used fixes which label an
 * instance draws, and invoke forwards to render in every case.
 */
package app.ui.bindings;

import app.http.errors.v7_2;

import app.theme.AppTextStyles;

import com.quaranix.geiger.engage.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusLabel implements Function2 {
    // 0 renders the title, 1 renders the action label
    public final int variant;
    public final CreatePollOrKudosUiModel $state;
    public final boolean $isKudos;

    /**
     * Model first, then boolean, selects variant 1, the action label. Swapping the argument order
     * at a call site picks the other overload and so the other label.
     */
    public StatusLabel(CreatePollOrKudosUiModel createPollOrKudosUiModel, boolean z) {
        this.variant = 1;
        this.$state = createPollOrKudosUiModel;
        this.$isKudos = z;
    }

    /**
     * Boolean first, then model, selects variant 0, the title.
     */
    public StatusLabel(boolean z, CreatePollOrKudosUiModel createPollOrKudosUiModel) {
        this.variant = 0;
        this.$isKudos = z;
        this.$state = createPollOrKudosUiModel;
    }

    public final void render(c2.n_2 $composer, int changed) {
        int variant = this.variant;
        boolean z = this.$isKudos;
        CreatePollOrKudosUiModel createPollOrKudosUiModel = this.$state;
        switch (variant) {
            case 0:
                // Both branches use the same skip check: (changed & 3) == 2 with A() true calls
                // P() and draws nothing. Changed 6 may skip, while 1 never does.
                if ((changed & 3) == 2) {
                    c2.r_2 composerImpl = (c2.r_2) $composer;
                    if (composerImpl.A()) {
                        composerImpl.P();
                        return;
                    }
                }
                // True picks titleKudos and false picks titlePoll, drawn in the base style with
                // weight a4.d0_2.S.
                v7_2.b(z ? createPollOrKudosUiModel.titleKudos : createPollOrKudosUiModel.titlePoll, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, v3.k0_2.a(0, 16777211, 0L, 0L, 0L, 0L, null, AppTextStyles.baseStyle, null, a4.d0_2.S, null), $composer, 0, 0, 65534);
                return;
            default:
                {
                    if ((changed & 3) == 2) {
                        c2.r_2 composerImpl = (c2.r_2) $composer;
                        if (composerImpl.A()) {
                            composerImpl.P();
                            return;
                        }
                    }
                    String actionLabel = createPollOrKudosUiModel.actionLabel;
                    c2.r_2 composerImpl;
                    int colorRes;
                    // Each path calls V with its own key, and the single r(false) after the color
                    // lookup closes whichever one was opened, so each path makes exactly one V
                    // call.
                    if (z) {
                        composerImpl = (c2.r_2) $composer;
                        composerImpl.V(1807499403);
                        colorRes = R.color.action_color;
                    } else {
                        composerImpl = (c2.r_2) $composer;
                        composerImpl.V(1807500733);
                        colorRes = R.color.disabled_text_color;
                    }
                    // True gives action_color and false gives disabled_text_color, resolved
                    // through the composer chosen above.
                    long color = com.bumptech.glide.UiHelpers.colorValue(colorRes, composerImpl);
                    composerImpl.r(false);
                    v7_2.b(actionLabel, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTextStyles.baseStyle, $composer, 0, 1572864, 65530);
                    return;
                }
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
