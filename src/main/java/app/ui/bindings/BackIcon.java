/*
 * Draws the back-arrow icon with the description Back as a stateless singleton, reused through
 * KudosIconLambdas.backLambda.
 */
package app.ui.bindings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.ui.common.ComposeCalls;

import com.quaranix.geiger.engage.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class BackIcon implements Function2 {
    public static final BackIcon INSTANCE = new BackIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        Composer composerImpl;
        // Redrawing is skipped only when (changed & 3) == 2, for example 2 or 6, and the composer
        // is skipping.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = $composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // Unlike the other icons, this one passes 0L as its color instead of a resolved
            // resource color.
            ComposeCalls.icon(PainterResources_androidKt.painterResource(R.drawable.ic_arrow_back, $composer, 6), "Back", null, 0L, $composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
