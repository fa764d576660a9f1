package library.animation.tween.util.path;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Reads points along a {@link Path} for path tweens: which coordinate a tween follows is given by
 * its {@link PathOptions}.
 */
public class PathHelper {

    /**
     * The value a path tween takes from the point it has reached: its x, its y, or the angle in
     * degrees of the path's tangent there.
     */
    public enum PathOptions {
        X, Y, ROTATION
    }

    /**
     * The value at proportion (0 to 1) of the path's length.
     */
    public float getPoint(float proportion, PathOptions options, Path path) {
        PathMeasure measure = new PathMeasure(path, false);
        float[] point = new float[2];
        float[] tangent = new float[2];
        measure.getPosTan(measure.getLength() * proportion, point, tangent);
        switch (options) {
            case X:
                return point[0];
            case Y:
                return point[1];
            default:
                return (float) Math.toDegrees(Math.atan2(tangent[1], tangent[0]));
        }
    }
}
