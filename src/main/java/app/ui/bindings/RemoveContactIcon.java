package app.ui.bindings;

import app.http.errors.d3_2;

import com.quaranix.geiger.engage.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.persistence.dao.l3_2;

/**
 * Composable slot that draws the grey close icon tinted black with the "Remove Contact" label. It
 * holds no state, so one shared instance is enough.
 */
public final class RemoveContactIcon implements Function2 {
    public static final RemoveContactIcon INSTANCE = new RemoveContactIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 $composer = (c2.n_2) obj;
        c2.r_2 composerImpl;
        // Skips drawing when the mask's low bits equal 2 and the composer reports it may skip.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c2.r_2) $composer).A()) {
            composerImpl.P();
        } else {
            d3_2.a(l3_2.p(R.drawable.ic_close_grey, $composer, 6), "Remove Contact", null, com.bumptech.glide.e_2.j(R.color.black, $composer), $composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
