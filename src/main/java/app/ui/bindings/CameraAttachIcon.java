/*
 * Draws the camera icon described as Attach Image, tinted with action_color. The single instance
 * is wrapped by KudosIconLambdas as attachImageLambda.
 */
package app.ui.bindings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.ui.common.ComposeCalls;

import com.quaranix.geiger.engage.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class CameraAttachIcon implements Function2 {
    public static final CameraAttachIcon INSTANCE = new CameraAttachIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        Composer composerImpl;
        // Redrawing is skipped only when (changed & 3) == 2 and the composer is skipping; changed
        // values such as 1 or 3 always draw, and the tint is looked up again on each draw.
        if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = $composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ComposeCalls.icon(PainterResources_androidKt.painterResource(R.drawable.ic_camera_light, $composer, 6), "Attach Image", null, ComposeCalls.colorResource(R.color.action_color, $composer), $composer, 48, 4);
        }
        return Unit.INSTANCE;
    }
}
