package app.ui.bindings;

import app.http.errors.d3_2;

import com.quaranix.geiger.engage.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.persistence.dao.l3_2;

/**
 * Composable slot that draws the black cross icon with the "Remove Option" label. One shared
 * instance serves every call because it holds no state.
 */
public final class RemoveOptionIcon implements Function2 {
    public static final RemoveOptionIcon INSTANCE = new RemoveOptionIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 $composer = (c2.n_2) obj;
        c2.r_2 composerImpl;
        // When the low two bits of the change mask equal 2 and the composer can skip, nothing
        // changed, so the icon is not redrawn.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c2.r_2) $composer).A()) {
            composerImpl.P();
        } else {
            d3_2.a(l3_2.p(R.drawable.ic_black_cross, $composer, 6), "Remove Option", null, com.bumptech.glide.e_2.j(R.color.black, $composer), $composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
