/*
 * Robolectric tests of the crop, edit and erase screens, which hand bitmaps to each other through
 * AppConfig's static fields. Each editor test seeds AppConfig.croppedBitmap with a 100 by 80 red
 * bitmap before building ImageEditActivity, then lays the window out at 320 by 480. The touch
 * helper builds multi-pointer MotionEvents from x,y pairs, giving pointer i the id i. The tests
 * follow cropping into the editor, the background and suit lists, flipping and drag-and-pinch,
 * Done into the decorate screen, and erasing with its result sent back to the editor.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.TextDemo.StickerView;
import unnamed.AppConfig;

/**
 * NATIVE graphics makes getPixel, sameAs and the drawn captures reflect real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);
    }

    static void touch(View view, int action, float... xy) {
        // Coordinates come in x,y pairs, so n is the pointer count; an odd trailing value is
        // ignored.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Times, meta and button state, device, edge flags, source and flags are all zero, so only
        // the action and the pointer positions vary.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static ImageEditActivity editor() {
        // Set before the build, so the editor starts from a 100 by 80 red bitmap.
        AppConfig.croppedBitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        AppConfig.croppedBitmap.eraseColor(Color.RED);
        ImageEditActivity activity = Robolectric.buildActivity(ImageEditActivity.class).setup().get();
        layout(activity);
        return activity;
    }

    @Test
    public void cropKeepsMarkedPartAndOpensEditor() throws Exception {
        Bitmap image = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        image.setPixel(10, 20, Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("image_Uri", Uri.fromFile(file).toString());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();
        layout(crop);
        CropActivity.CropView view = crop.cropView;
        // image is the rectangle where the 100 px wide picture is drawn in the view, so s converts
        // picture pixels to view pixels.
        float s = view.image.width() / 100;
        touch(view, ACTION_DOWN, view.image.left + 10 * s, view.image.top + 20 * s);
        // The drag from picture point (10, 20) to (60, 50) marks a 50 by 30 area whose top-left
        // pixel is the blue one.
        touch(view, ACTION_MOVE, view.image.left + 60 * s, view.image.top + 50 * s);
        crop.findViewById(R.id.crop_done).performClick();

        Bitmap cropped = AppConfig.croppedBitmap;
        assertEquals(50, cropped.getWidth());
        assertEquals(30, cropped.getHeight());
        assertEquals(Color.BLUE, cropped.getPixel(0, 0));
        Intent next = shadowOf(crop).getNextStartedActivity();
        ImageEditActivity editor = Robolectric.buildActivity(ImageEditActivity.class, next).setup().get();
        assertEquals(40, editor.currentBitmap.getWidth());
    }

    @Test
    public void unreadableImageClosesCrop() {
        Intent intent = new Intent().putExtra("image_Uri", "file:///missing.png");
        // create alone is enough, since a file that cannot be read finishes the activity while it
        // is being created.
        assertTrue(Robolectric.buildActivity(CropActivity.class, intent).create().get().isFinishing());
    }

    @Test
    public void listsToggleAndPickBackgroundAndSuits() {
        ImageEditActivity a = editor();
        a.bgButton.performClick();
        assertEquals(View.VISIBLE, a.bgList.getVisibility());
        // Position 3 should show nt4, which is compared pixel by pixel with sameAs.
        a.bgList.performItemClick(null, 3, 3);
        Bitmap nt4 = BitmapFactory.decodeResource(a.getResources(), R.drawable.nt4);
        assertTrue(((BitmapDrawable) a.bgImage.getDrawable()).getBitmap().sameAs(nt4));

        a.suitButton.performClick();
        assertEquals(View.GONE, a.bgList.getVisibility());
        assertEquals(View.VISIBLE, a.suitList.getVisibility());
        a.suitList.performItemClick(null, 1, 1);
        // Two suits are picked; the last one, at position 0, becomes the selected suit and the
        // current sticker.
        a.suitList.performItemClick(null, 0, 0);
        assertEquals(R.drawable.stic1, (int) a.selectedSuit);
        // Four children means the two new stickers sit on top of the frame's two existing
        // children.
        assertEquals(4, a.mainFrame.getChildCount());
        StickerView sticker = (StickerView) a.mainFrame.getChildAt(3);
        assertSame(sticker, a.stickerView);
        assertEquals(2, a.views.size());

        layout(a);
        int size = BitmapFactory.decodeResource(a.getResources(), R.drawable.stic1).getWidth();
        // Taking the bitmap as centred in the sticker view gives its top-left corner, where the
        // tap deletes the sticker from both mainFrame and views.
        float x = (sticker.getWidth() - size) / 2f;
        float y = (sticker.getHeight() - size) / 2f;
        touch(sticker, ACTION_DOWN, x, y);
        touch(sticker, ACTION_UP, x, y);
        assertEquals(3, a.mainFrame.getChildCount());
        assertFalse(a.views.contains(sticker));

        // A second press toggles the suit list off.
        a.suitButton.performClick();
        assertEquals(View.GONE, a.suitList.getVisibility());
    }

    @Test
    public void flipTurnsPreviewAndTouchMovesAndScalesIt() {
        ImageEditActivity a = editor();
        a.flipButton.performClick();
        // Each flip adds 180 degrees to rotationY instead of toggling back to 0.
        assertEquals(180f, a.cropImage.getRotationY(), 0);
        a.flipButton.performClick();
        assertEquals(360f, a.cropImage.getRotationY(), 0);

        View v = a.cropImage;
        touch(v, ACTION_DOWN, 10, 10);
        // A one-finger drag from (10, 10) to (30, 50) translates the view by (20, 40).
        touch(v, ACTION_MOVE, 30, 50);
        assertEquals(20f, v.getTranslationX(), 0.01);
        assertEquals(40f, v.getTranslationY(), 0.01);
        // The second pointer goes down at index 1, with the two fingers 100 px apart at (10, 10)
        // and (110, 10).
        touch(v, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 10, 10, 110, 10);
        // Spreading the fingers to 200 px apart doubles their distance, so both scales become 2.
        touch(v, ACTION_MOVE, 10, 10, 210, 10);
        assertEquals(2f, v.getScaleX(), 0.01);
        assertEquals(2f, v.getScaleY(), 0.01);
    }

    @Test
    public void doneDrawsFrameAndOpensDecorate() {
        ImageEditActivity a = editor();
        a.doneButton.performClick();
        Bitmap edited = AppConfig.editedBitmap;
        // Done captures mainFrame at its own size, and the centre pixel is red from the cropped
        // image.
        assertEquals(a.mainFrame.getWidth(), edited.getWidth());
        assertEquals(a.mainFrame.getHeight(), edited.getHeight());
        assertEquals(Color.RED, edited.getPixel(edited.getWidth() / 2, edited.getHeight() / 2));
        assertEquals(Image_Edit_Activity2.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eraseClearsTouchedPixelsAndPreviewIsRebuilt() {
        ImageEditActivity a = editor();
        a.eraserButton.performClick();
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The eraser button opens EraseActivity for a result, with request code 1.
        assertEquals(1, started.requestCode);
        EraseActivity erase = Robolectric.buildActivity(EraseActivity.class, started.intent).setup().get();
        layout(erase);
        EraseActivity.EraseView view = erase.eraseView;
        // s maps the 100 px wide bitmap onto the rectangle where it is drawn in the view.
        float s = view.image.width() / 100;
        touch(view, ACTION_DOWN, view.image.left + 10 * s, view.image.top + 40 * s);
        // A stroke along row 40, from x 10 to x 90, clears the pixels it crosses.
        touch(view, ACTION_MOVE, view.image.left + 90 * s, view.image.top + 40 * s);
        erase.findViewById(R.id.erase_done).performClick();

        assertTrue(erase.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(erase).getResultCode());
        Bitmap erased = ImageEditActivity.sourceBitmap;
        // Pixel (50, 40) lies on the stroke and must be transparent, while (50, 5) lies off it and
        // stays red.
        assertEquals(0, Color.alpha(erased.getPixel(50, 40)));
        assertEquals(Color.RED, erased.getPixel(50, 5));
        // Delivering RESULT_OK to the editor makes it rebuild currentBitmap from the erased source
        // and show that bitmap in cropImage.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertEquals(0, Color.alpha(a.currentBitmap.getPixel(45, 36)));
        assertSame(a.currentBitmap, ((BitmapDrawable) a.cropImage.getDrawable()).getBitmap());
    }
}
