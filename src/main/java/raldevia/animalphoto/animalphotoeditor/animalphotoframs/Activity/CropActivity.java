/*
 * Decodes the image whose URI string arrives in the "image_Uri" extra, gives it to the CropView,
 * and on Done cuts the marked rectangle out with Bitmap.createBitmap. CropView keeps the selection
 * in bitmap pixels and the fitted on-screen rectangle in view pixels, and converts between them
 * with one uniform scale. The bitmap must be set before the view is laid out, because
 * onSizeChanged reads its size; onCreate sets it right after setContentView, before any layout
 * pass.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;

import java.io.FileNotFoundException;

import unnamed.AppConfig;

/**
 * Crop screen: shows the picked image, lets the user drag a rectangle over it and on Done hands
 * that part to ImageEditActivity through AppConfig.croppedBitmap.
 */
public class CropActivity extends AppCompatActivity implements View.OnClickListener {
    public CropView cropView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop);
        this.cropView = findViewById(R.id.crop_view);
        findViewById(R.id.crop_done).setOnClickListener(this);
        try {
            // openInputStream resolves the URI through the content resolver; if the source cannot
            // be opened, the screen finishes instead of showing an image.
            this.cropView.setBitmap(BitmapFactory.decodeStream(getContentResolver()
                    .openInputStream(Uri.parse(getIntent().getStringExtra("image_Uri")))));
        } catch (FileNotFoundException e) {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        // The selection is in bitmap pixels and clamped to the bitmap, so createBitmap gets
        // in-range values; a selection of (10,20)-(110,70) yields a 100×50 bitmap.
        Rect selection = this.cropView.selection;
        AppConfig.croppedBitmap = Bitmap.createBitmap(this.cropView.bitmap, selection.left,
                selection.top, selection.width(), selection.height());
        // This screen is not finished, so it stays under the editor on the back stack.
        startActivity(new Intent(this, ImageEditActivity.class));
    }

    /**
     * Shows the bitmap fitted in the view and the marked rectangle, kept in bitmap pixels. A drag
     * marks a new rectangle; at first the whole bitmap is marked.
     */
    public static class CropView extends View {
        public Bitmap bitmap;
        /**
         * Set to the whole bitmap by setBitmap; after that it always has positive width and
         * height, because a drag replaces it only when both sides differ from the press point.
         */
        public Rect selection = new Rect();
        /**
         * Where the bitmap sits in the view, in view pixels; recomputed on every size change.
         */
        public RectF image = new RectF();
        public Paint paint = new Paint();
        /**
         * Press point in bitmap pixels; it is the fixed corner of the rectangle being dragged.
         */
        public int startX;
        public int startY;

        public CropView(Context context, AttributeSet attrs) {
            super(context, attrs);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(4.0f);
            this.paint.setColor(Color.RED);
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            this.selection.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            // Fits the bitmap inside the view and keeps its aspect ratio. A 1000×500 bitmap in a
            // 400×400 view gets scale min(0.4, 0.8) = 0.4, so it is drawn 400×200 and centred from
            // y=100 to y=300.
            float scale = Math.min(w / (float) this.bitmap.getWidth(), h / (float) this.bitmap.getHeight());
            float width = this.bitmap.getWidth() * scale;
            float height = this.bitmap.getHeight() * scale;
            this.image.set((w - width) / 2, (h - height) / 2, (w + width) / 2, (h + height) / 2);
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawBitmap(this.bitmap, null, this.image, null);
            // Equals the scale used in onSizeChanged, since the fitted image keeps the bitmap's
            // aspect ratio.
            float scale = this.image.width() / this.bitmap.getWidth();
            canvas.drawRect(this.image.left + this.selection.left * scale,
                    this.image.top + this.selection.top * scale,
                    this.image.left + this.selection.right * scale,
                    this.image.top + this.selection.bottom * scale, this.paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The inverse factor, from view pixels to bitmap pixels. In the example above it is
            // 1000/400 = 2.5, so a touch at view x=200 maps to bitmap x=(200−0)×2.5=500.
            float scale = this.bitmap.getWidth() / this.image.width();
            int x = Math.round((event.getX() - this.image.left) * scale);
            int y = Math.round((event.getY() - this.image.top) * scale);
            // Touches outside the fitted image clamp to its edge, so the selection never leaves
            // the bitmap.
            x = Math.max(0, Math.min(this.bitmap.getWidth(), x));
            y = Math.max(0, Math.min(this.bitmap.getHeight(), y));
            // Only the press sets the fixed corner; every later event, including the release,
            // moves the opposite corner to the current point.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                this.startX = x;
                this.startY = y;
            } else if (x != this.startX && y != this.startY) {
                // A drag with no width or height would crop nothing, so it keeps the last mark.
                this.selection.set(Math.min(this.startX, x), Math.min(this.startY, y),
                        Math.max(this.startX, x), Math.max(this.startY, y));
                invalidate();
            }
            // Returning true keeps this view receiving the rest of the gesture.
            return true;
        }
    }
}
