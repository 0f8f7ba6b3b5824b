package app.ui.bindings;

import app.http.errors.d3_2;

import com.quaranix.geiger.engage.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.persistence.dao.l3_2;

/**
 * Composable slot that draws the back arrow with the "Back" label. It passes 0L for the tint and a
 * different last flag from the other icons.
 */
public final class BackIcon implements Function2 {
    public static final BackIcon INSTANCE = new BackIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 $composer = (c2.n_2) obj;
        c2.r_2 composerImpl;
        // Skips drawing when the mask's low bits equal 2 and the composer reports it may skip.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c2.r_2) $composer).A()) {
            composerImpl.P();
        } else {
            d3_2.a(l3_2.p(R.drawable.ic_arrow_back, $composer, 6), "Back", null, 0L, $composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
