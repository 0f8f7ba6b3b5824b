package animation;

import mathutil.Interpolation;

import app.views.ErrorResolver;

public final class CurveInterpolator extends ErrorResolver {

    // Maps the fraction onto the range 0.4..1.0; the second argument is not used.
    @Override
    public final float interpolate(float fraction, float value) {
        // Example: 0 gives 0.4, 0.5 gives 0.7, 1 gives 1.0.
        return Interpolation.lerp(0.4F, 1.0F, fraction);
    }
}
