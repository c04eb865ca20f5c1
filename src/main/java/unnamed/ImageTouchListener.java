/*
 * Keeps its own drag and pinch state and writes translation and scale straight onto the view's
 * properties, so the view's layout position never changes. The fields hold the state of a single
 * gesture, so one instance can serve only one view at a time.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and scales it with two.
 */
public class ImageTouchListener implements View.OnTouchListener {
    public boolean dragging;
    public float lastX;
    public float lastY;
    public float startDistance;
    public float startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any event with two or more fingers counts as a pinch, and only pointers 0 and 1 are
        // read.
        if (event.getPointerCount() > 1) {
            // Mapped to the parent, so the distance does not shrink as the view grows.
            float[] points = {event.getX(0), event.getY(0), event.getX(1), event.getY(1)};
            view.getMatrix().mapPoints(points);
            float distance = (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                this.startDistance = distance;
                this.startScale = view.getScaleX();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // Scale is taken relative to the start of the pinch. Starting at scale 1 with
                // fingers 200 px apart and spreading to 300 px gives 1 × 300 / 200 = 1.5.
                view.setScaleX(this.startScale * distance / this.startDistance);
                view.setScaleY(this.startScale * distance / this.startDistance);
            }
            // The finger left after a pinch starts a new drag instead of jumping.
            this.dragging = false;
            return true;
        }
        if (this.dragging && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates do not move with the view the way getX does, so the delta is
            // the finger's real travel.
            view.setTranslationX(view.getTranslationX() + event.getRawX() - this.lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - this.lastY);
        }
        this.lastX = event.getRawX();
        this.lastY = event.getRawY();
        // Every one-finger event, the press included, arms dragging, so the first move after a
        // press already follows the finger.
        this.dragging = true;
        return true;
    }
}
