/*
 * Renders this activity's screen as three nested composable layers chosen by variant, each
 * building the next lower variant around the same activity. The default branch hands a variant-1
 * instance to AppTheme. Variant 1 passes a white color and a variant-0 instance to j1_2.i. Variant
 * 0 builds the navigation call with a cached share action that depends on the SocialViewModel's
 * loadingFlag, reached through activity.lazyHost.
 */
package app.ui.bindings;

import app.http.errors.j1_2;

import androidx.lifecycle.p1_2;

import app.feature.main.SocialViewModel;
import app.theme.AppThemeKt;
import app.wiki.ShareActionFunction;

import c2.m1_2;

import com.quaranix.geiger.engage.android.R;
import com.quaranix.messenger.android.feature.home.kudos.CreatePollOrKudosActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityContent implements Function2 {
    // 0 renders the navigation host, 1 the surface around it, 2 the themed root
    public final int variant;
    public final CreatePollOrKudosActivity $activity;

    public ActivityContent(CreatePollOrKudosActivity activity, int variant) {
        this.variant = variant;
        this.$activity = activity;
    }

    /**
     * Each branch first tests the low two bits of changed. For example, 6 gives 6 & 3 = 2, so A()
     * is consulted, and when A() is true P() is called and the branch returns without drawing. A
     * value of 1 gives 1 and always draws.
     */
    public final void render(c2.n_2 $composer, int changed) {
        int variant = this.variant;
        CreatePollOrKudosActivity activity = this.$activity;
        switch (variant) {
            case 0:
                {
                    if ((changed & 3) == 2) {
                        c2.r_2 composerImpl = (c2.r_2) $composer;
                        if (composerImpl.A()) {
                            composerImpl.P();
                            return;
                        }
                    }
                    // The same u8.c0_2 instance is used three times: as a cache input, inside
                    // ShareActionFunction and as the first argument to u6.c_2.b.
                    u8.c0_2 navController = p1_2.K(new u8.j0_2[0], $composer);
                    m1_2 loadingState = androidx.camera.extensions.internal.sessionprocessor.d_2.q(((SocialViewModel) activity.lazyHost.getValue()).loadingFlag, $composer, 0);
                    c2.r_2 composerImpl = (c2.r_2) $composer;
                    // V with this fixed key and the r(false) after the cast bracket the
                    // cached-value block, so keep both calls together when editing it.
                    composerImpl.V(-1227803325);
                    // The non-short-circuit | runs all three checks on every pass, even when an
                    // earlier one already reports a change.
                    boolean inputsChanged = composerImpl.i(activity) | composerImpl.g(loadingState) | composerImpl.i(navController);
                    Object rememberedValue = composerImpl.K();
                    // A new ShareActionFunction is built and stored with f0 only when an input
                    // changed or the stored value equals c2.m_2.e; otherwise the stored one is
                    // reused.
                    if (inputsChanged || rememberedValue == c2.m_2.e) {
                        rememberedValue = new ShareActionFunction(4, activity, navController, loadingState);
                        composerImpl.f0(rememberedValue);
                    }
                    tq.k_2 shareAction = (tq.k_2) rememberedValue;
                    composerImpl.r(false);
                    u6.c_2.b(navController, "share_message", null, null, null, null, null, null, null, null, shareAction, composerImpl, 0, 0, 1020);
                    return;
                }
            case 1:
                if ((changed & 3) == 2) {
                    c2.r_2 composerImpl = (c2.r_2) $composer;
                    if (composerImpl.A()) {
                        composerImpl.P();
                        return;
                    }
                }
                // The white color is resolved on every draw, and the content is a fresh variant-0
                // instance over this activity.
                j1_2.i(androidx.compose.foundation.layout.c_2.c, null, com.bumptech.glide.UiHelpers.colorValue(R.color.white, $composer), 0L, null, 0.0F, k2.h_2.b(-1979741558, new ActivityContent(activity, 0), $composer), $composer, 1572870, 58);
                return;
            default:
                if ((changed & 3) == 2) {
                    c2.r_2 composerImpl = (c2.r_2) $composer;
                    if (composerImpl.A()) {
                        composerImpl.P();
                        return;
                    }
                }
                // Variant 2, and any value other than 0 or 1, lands here.
                AppThemeKt.AppTheme(false, k2.h_2.b(-898491834, new ActivityContent(activity, 1), $composer), $composer, 48, 1);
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
            case 1:
                render((c2.n_2) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((c2.n_2) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
