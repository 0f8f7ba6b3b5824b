package app.ui.bindings;

import app.http.errors.d3_2;

import com.quaranix.geiger.engage.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.persistence.dao.l3_2;

/**
 * Composable slot that draws the outlined files icon in the action color with the "Attach File"
 * label. It holds no state, so one shared instance is enough.
 */
public final class FileAttachIcon implements Function2 {
    public static final FileAttachIcon INSTANCE = new FileAttachIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c2.n_2 $composer = (c2.n_2) obj;
        c2.r_2 composerImpl;
        // Skips drawing when the mask's low bits equal 2 and the composer reports it may skip.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (c2.r_2) $composer).A()) {
            composerImpl.P();
        } else {
            d3_2.a(l3_2.p(R.drawable.ic_files_outlined, $composer, 6), "Attach File", null, com.bumptech.glide.e_2.j(R.color.action_color, $composer), $composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
