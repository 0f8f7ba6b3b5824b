package app.imaging;

import app.feed.PreviewRepository;

public final class CornerPathBuilder extends PreviewRepository {
    // Starts the path on the corner edge and cuts straight across to the other edge
    @Override
    public final void buildCornerPath(float scale, float size, ShapePath shapePath) {
        shapePath.reset(size * scale, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double length = size;
        double factor = scale;
        // Since sin 90° is 1 and sin 0° is 0, the line ends at (size*scale, 0); for example, size
        // 10 with scale 2 ends at (20, 0).
        shapePath.lineTo((float) (sin * length * factor), (float) (Math.sin(Math.toRadians(0.0f)) * length * factor));
    }
}
