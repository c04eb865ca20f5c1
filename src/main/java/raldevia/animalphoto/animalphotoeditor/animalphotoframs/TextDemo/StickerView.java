/*
 * Keeps one Matrix that maps the bitmap onto the view, and drawing, hit testing and gestures all
 * go through it. A press on the delete handle calls onDeleteClick. A press inside the bitmap calls
 * onEdit and starts a drag. A second finger switches to a pinch that scales and rotates about the
 * bitmap's centre. A listener must be set and setBitmap called before the view is touched or
 * drawn, because onDraw and onTouchEvent read both.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.TextDemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * One bitmap over the editor's frame that the user drags with one finger and scales and rotates
 * with two. In edit it shows a border and a delete handle at the bitmap's top-left corner.
 */
public class StickerView extends View {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();
    public boolean inEdit;
    public OperationListener listener;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * 14 dp in pixels, 42 px at density 3; the border width is a sixth of it and each arm of the
     * cross is half of it.
     */
    public float handleRadius = 14 * getResources().getDisplayMetrics().density;
    /** 0 idle, 1 dragging, 2 scaling and rotating. */
    public int mode;
    /**
     * Values from the previous event: the pointer position for drags, and the finger distance and
     * angle for pinches.
     */
    public float lastX, lastY, lastDistance, lastAngle;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Before layout the size is 0; onSizeChanged then moves the bitmap to the centre.
        matrix.setTranslate((getWidth() - bitmap.getWidth()) / 2f,
                (getHeight() - bitmap.getHeight()) / 2f);
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Shifts the bitmap by half the size change, so it keeps its offset from the centre. Going
        // from 0×0 to 1080×1920, a sticker set before layout moves by 540, 960.
        matrix.postTranslate((w - oldw) / 2f, (h - oldh) / 2f);
    }

    /** The bitmap's corners on the view, clockwise from the top-left. */
    public float[] corners() {
        // Bitmap-space corners, mapped in place; entries 0 and 1 are the top-left, where the
        // delete handle sits.
        float[] points = {0, 0, bitmap.getWidth(), 0, bitmap.getWidth(), bitmap.getHeight(),
                0, bitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        paint.setColor(Color.GRAY);
        // One paint draws both the bitmap and the handles. Every colour set here is opaque, and
        // bitmap drawing uses only the paint's alpha, so drawing the bitmap is unaffected.
        paint.setStrokeWidth(handleRadius / 6);
        // Four segments from each corner to the next, closing back at the top-left, so the border
        // follows any rotation or scale.
        canvas.drawLines(new float[]{c[0], c[1], c[2], c[3], c[2], c[3], c[4], c[5],
                c[4], c[5], c[6], c[7], c[6], c[7], c[0], c[1]}, paint);
        paint.setColor(Color.RED);
        // The paint keeps its default FILL style, so this is a filled red disc.
        canvas.drawCircle(c[0], c[1], handleRadius, paint);
        float x = handleRadius / 2;
        paint.setColor(Color.WHITE);
        // A white cross over the disc, each arm reaching half the radius from the centre.
        canvas.drawLines(new float[]{c[0] - x, c[1] - x, c[0] + x, c[1] + x,
                c[0] - x, c[1] + x, c[0] + x, c[1] - x}, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // The handle is checked first and only in edit, so a press on it deletes even
                // where it overlaps the bitmap.
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= handleRadius) {
                    listener.onDeleteClick();
                    return true;
                }
                // Maps the press back into bitmap pixels, so the hit test works at any rotation or
                // scale. A press outside returns false and leaves the gesture to the views below.
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                float[] p = {x, y};
                inverse.mapPoints(p);
                if (p[0] < 0 || p[1] < 0 || p[0] > bitmap.getWidth() || p[1] > bitmap.getHeight()) {
                    return false;
                }
                // Mode 1 starts a drag; lastX and lastY are set after the switch.
                listener.onEdit(this);
                mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // distance and angle read pointers 0 and 1, which exist once a second finger is
                // down.
                lastDistance = distance(event);
                lastAngle = angle(event);
                mode = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 2) {
                    // The bitmap's centre in view pixels, the pivot for both scale and rotate; it
                    // is recomputed on each move from the current matrix.
                    float[] m = {bitmap.getWidth() / 2f, bitmap.getHeight() / 2f};
                    matrix.mapPoints(m);
                    float d = distance(event), a = angle(event);
                    // Fingers moving from 200 to 300 px apart scale by 1.5, and an angle going
                    // from 10° to 25° rotates by 15°. Ratios are taken against the previous event,
                    // so each move applies only its own change.
                    matrix.postScale(d / lastDistance, d / lastDistance, m[0], m[1]);
                    matrix.postRotate(a - lastAngle, m[0], m[1]);
                    lastDistance = d;
                    lastAngle = a;
                } else if (mode == 1) {
                    // Follows the finger by its travel since the previous event.
                    matrix.postTranslate(x - lastX, y - lastY);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting either finger of a pinch stops all motion until a new press, so the
                // finger still down does not start dragging.
                mode = 0;
                break;
        }
        lastX = x;
        lastY = y;
        // lastX and lastY are updated for every action; true is returned for every event once the
        // press has hit the sticker, including the handle branch above.
        return true;
    }

    public static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    public static float angle(MotionEvent event) {
        return (float) Math.toDegrees(
                Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    /** What the editor does when the sticker is deleted or touched. */
    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);
    }
}
