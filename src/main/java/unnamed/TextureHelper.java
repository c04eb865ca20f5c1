/*
 * Builds three gradient shaders spanning a box of point.x by point.y, so each gradient covers the
 * text's width and height. Each call returns a new Shader.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

/**
 * The random-shader button's three gradients, sized to the text's width and height.
 */
public class TextureHelper {
    public Point point;

    public TextureHelper(Activity activity, Point point) {
        this.point = point;
    }

    public Shader firstShader() {
        // Runs diagonally from the top-left corner to (x, y) in red, yellow and blue, and is
        // mirrored beyond that line.
        return new LinearGradient(0, 0, point.x, point.y,
                new int[]{Color.RED, Color.YELLOW, Color.BLUE}, null, Shader.TileMode.MIRROR);
    }

    public Shader secondShader() {
        // Centred in the box, with a radius of half the longer side; e.g. a 200 by 80 box gives
        // centre (100, 40) and radius 100.
        return new RadialGradient(point.x / 2f, point.y / 2f, Math.max(point.x, point.y) / 2f,
                new int[]{Color.MAGENTA, Color.CYAN, Color.GREEN}, null, Shader.TileMode.MIRROR);
    }

    public Shader thirdShader() {
        // Ending on red again closes the colour circle, so the sweep has no seam where it starts.
        return new SweepGradient(point.x / 2f, point.y / 2f,
                new int[]{Color.RED, Color.GREEN, Color.BLUE, Color.RED}, null);
    }
}
