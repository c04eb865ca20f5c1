/*
 * Copies ImageEditActivity.sourceBitmap into a mutable ARGB_8888 bitmap and lets EraseView paint
 * transparent strokes into it. On Done it stores the edited copy back in sourceBitmap and returns
 * RESULT_OK. Working on a copy leaves the source untouched when the screen is left by back.
 * EraseView builds one view-to-bitmap matrix on each size change and uses it both to map touches
 * and to size the stroke.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;

/**
 * Eraser screen: a finger clears what it passes over on a copy of ImageEditActivity.sourceBitmap;
 * Done stores the copy back and returns to the editor.
 */
public class EraseActivity extends AppCompatActivity implements View.OnClickListener {
    public EraseView eraseView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_erase);
        this.eraseView = findViewById(R.id.erase_view);
        // The copy is made mutable because a Canvas can only draw into a mutable bitmap.
        this.eraseView.setBitmap(ImageEditActivity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true));
        findViewById(R.id.erase_done).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The view's bitmap is handed over as it is; RESULT_OK tells a screen that started this
        // one for a result that sourceBitmap was replaced.
        ImageEditActivity.sourceBitmap = this.eraseView.bitmap;
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Shows the bitmap fitted in the view and clears the touched path on it, a finger wide.
     */
    public static class EraseView extends View {
        public Bitmap bitmap;
        public Canvas bitmapCanvas;
        public RectF image = new RectF();
        public Matrix toBitmap = new Matrix();
        public Path path = new Path();
        public Paint paint = new Paint();

        public EraseView(Context context, AttributeSet attrs) {
            super(context, attrs);
            // CLEAR sets every pixel under the stroke to fully transparent, whatever colour the
            // paint has.
            this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeCap(Paint.Cap.ROUND);
            this.paint.setStrokeJoin(Paint.Join.ROUND);
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            this.bitmapCanvas = new Canvas(bitmap);
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            RectF bounds = new RectF(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
            Matrix toView = new Matrix();
            // CENTER scales uniformly to fit and centres the result, the same fit CropView works
            // out by hand; image receives the fitted rectangle in view pixels.
            toView.setRectToRect(bounds, new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            toView.mapRect(this.image, bounds);
            toView.invert(this.toBitmap);
            // The finger width is 30 view pixels mapped back to bitmap pixels. If the bitmap is
            // shown at half size, the stroke is 60 bitmap pixels wide, so the erased band looks 30
            // pixels wide on screen.
            this.paint.setStrokeWidth(this.toBitmap.mapRadius(30.0f));
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawBitmap(this.bitmap, null, this.image, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float[] point = {event.getX(), event.getY()};
            this.toBitmap.mapPoints(point);
            // Each press starts a new path and later events extend it. The whole path is redrawn
            // into the bitmap on every event; clearing a pixel twice leaves the same result.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                this.path.reset();
                this.path.moveTo(point[0], point[1]);
            }
            this.path.lineTo(point[0], point[1]);
            this.bitmapCanvas.drawPath(this.path, this.paint);
            invalidate();
            return true;
        }
    }
}
