/*
 * Draws the cross icon described as Remove Option, tinted black. The single instance is wrapped by
 * KudosIconLambdas as removeOptionLambda.
 */
package app.ui.bindings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.ui.common.ComposeCalls;

import com.quaranix.geiger.engage.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class RemoveOptionIcon implements Function2 {
    public static final RemoveOptionIcon INSTANCE = new RemoveOptionIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        Composer composerImpl;
        // Redrawing is skipped only when (changed & 3) == 2 and the composer is skipping; for
        // example, changed 6 may skip while 1 always draws.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = $composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposeCalls.icon(PainterResources_androidKt.painterResource(R.drawable.ic_black_cross, $composer, 6), "Remove Option", null, ComposeCalls.colorResource(R.color.black, $composer), $composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
