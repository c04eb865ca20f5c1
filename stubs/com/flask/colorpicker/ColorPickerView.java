// Stand-in for the colour picker library's ColorPickerView: a wheel of density rings (hue around the
// centre, saturation outwards, full value); a touch selects the colour under the finger.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class ColorPickerView extends View {
    public int density = 10;
    public int selectedColor;
    public ArrayList<OnColorSelectedListener> listeners = new ArrayList<>();

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setDensity(int density) { this.density = density; }
    public int getSelectedColor() { return selectedColor; }

    public int color(float hue, int ring) {
        return Color.HSVToColor(new float[]{hue, ring / (density - 1f), 1});
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int size = resolveSize((int) (250 * getResources().getDisplayMetrics().density), widthSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, ringWidth = Math.min(cx, cy) / density;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        for (int ring = 0; ring < density; ring++) {
            // Hue is linear between these six steps at a fixed saturation and value.
            int[] colors = new int[7];
            for (int step = 0; step < 7; step++) {
                colors[step] = color(step * 60, ring);
            }
            paint.setShader(new SweepGradient(cx, cy, colors, null));
            canvas.drawCircle(cx, cy, (ring + 0.5f) * ringWidth, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        int ring = (int) (Math.hypot(dx, dy) * density / (Math.min(getWidth(), getHeight()) / 2f));
        int action = event.getActionMasked();
        // Here listeners hear every down and move inside the wheel, whereas the library reports
        // the selection to OnColorSelectedListener when the finger lifts.
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && ring < density) {
            selectedColor = color((float) (Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360, ring);
            for (OnColorSelectedListener listener : listeners) {
                listener.onColorSelected(selectedColor);
            }
        }
        return true;
    }

    /**
     * Only CIRCLE exists here; the library's enum also has FLOWER.
     */
    public enum WHEEL_TYPE {
        CIRCLE
    }
}
