/*
 * Robolectric tests that drive a StickerView inside a 320x480 frame with synthetic touch events
 * and check the outcome by reading rendered pixels. Blue means the sticker is drawn at that pixel,
 * and 0 means transparent background. The operation listener counts delete clicks and records the
 * view passed to onEdit.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.TextDemo;

import static android.view.MotionEvent.*;
import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;

import android.graphics.*;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes Canvas really rasterise, which pixel() relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {
    FrameLayout frame = new FrameLayout(RuntimeEnvironment.getApplication());
    StickerView sticker = new StickerView(frame.getContext());
    int deletes;
    StickerView edited;

    @Before
    public void setUp() {
        // 40x20, centred: x 140..180, y 230..250
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        sticker.setBitmap(bitmap);
        sticker.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() {
                deletes++;
            }

            public void onEdit(StickerView view) {
                edited = view;
            }
        });
        frame.addView(sticker, new FrameLayout.LayoutParams(-1, -1));
        // The fixed 320x480 layout is what the centred coordinates above assume.
        frame.measure(makeMeasureSpec(320, EXACTLY), makeMeasureSpec(480, EXACTLY));
        frame.layout(0, 0, 320, 480);
    }

    int pixel(int x, int y) {
        // Draws the whole frame into a fresh transparent bitmap on each call, so pixels reflect
        // the current state only.
        Bitmap out = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(out));
        return out.getPixel(x, y);
    }

    /**
     * Sends one MotionEvent through the frame, with one pointer per x, y pair and ids counting up
     * from 0, and returns whether the event was consumed.
     */
    boolean touch(int action, float... xy) {
        int n = xy.length / 2;
        PointerProperties[] props = new PointerProperties[n];
        PointerCoords[] coords = new PointerCoords[n];
        for (int i = 0; i < n; i++) {
            (props[i] = new PointerProperties()).id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return frame.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void oneFingerDragsAndTwoScaleAndRotate() {
        assertEquals(Color.BLUE, pixel(160, 240));
        assertTrue(touch(ACTION_DOWN, 160, 240));
        assertSame(sticker, edited);
        // A one-finger move of 100 to the right carries the sticker to x 240..280.
        touch(ACTION_MOVE, 260, 240);
        touch(ACTION_UP, 260, 240);
        assertEquals(0, pixel(160, 240));
        assertEquals(Color.BLUE, pixel(260, 240));

        // 20 apart level, then 60 apart upright: scaled 3x, turned 90 degrees
        touch(ACTION_DOWN, 250, 240);
        // The second pointer goes down at index 1, 20 pixels right of the first.
        touch(ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT, 250, 240, 270, 240);
        // The pair moves to 60 apart vertically with the midpoint still at (260, 240). The 40x20
        // bitmap scaled 3x is 120x60, and turned 90 degrees it spans x 230..290 and y 180..300. So
        // (260, 190) is inside and (210, 240) is outside, although unrotated the sticker would
        // cover (210, 240).
        touch(ACTION_MOVE, 260, 210, 260, 270);
        assertEquals(Color.BLUE, pixel(260, 190));
        assertEquals(0, pixel(210, 240));
    }

    @Test
    public void handleAndBorderOnlyInEditAndTheHandleDeletes() {
        // (135, 225) lies just outside the top-left corner and (160, 229) one pixel above the top
        // edge, so both stay empty until edit mode draws the handle and border.
        assertEquals(0, pixel(135, 225));
        assertEquals(0, pixel(160, 229));
        // Outside edit mode, a touch there is not consumed.
        assertFalse(touch(ACTION_DOWN, 135, 225));
        sticker.setInEdit(true);
        assertNotEquals(0, pixel(135, 225));
        assertNotEquals(0, pixel(160, 229));
        assertTrue(touch(ACTION_DOWN, 135, 225));
        assertEquals(1, deletes);
        // A hit on the handle deletes without calling onEdit.
        assertNull(edited);
        assertFalse(touch(ACTION_DOWN, 10, 10));
    }
}
