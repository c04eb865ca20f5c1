/*
 * Robolectric tests of Image_Edit_Activity2, the decorating screen, driven through its real views.
 * setUp passes the activity a 200 by 100 bitmap through AppConfig.editedBitmap before building it,
 * then lays the window out at 320 by 480 so the views have sizes. Helper methods click a view and
 * drain the main looper, tap views inside textDailog, and send a down-up touch pair. The tests
 * cover the overlay and opacity panels, adding, selecting and deleting stickers, styling in the
 * text dialog, the empty-text guards, the colour picker, and saving the cropped JPEG with and
 * without success.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.TextDemo.StickerView;
import unnamed.AppConfig;

/**
 * NATIVE graphics makes Canvas drawing, getPixel and bitmap decoding real, which the pixel checks
 * below rely on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecorateTest {
    /**
     * Toast text that the colour buttons show when no text has been entered.
     */
    static final String EMPTY = "Text Is Not Found, Please Insert Text First.";
    Image_Edit_Activity2 a;

    @Before
    public void setUp() {
        // ImageEditActivity's Done hands over a capture; this one has a transparent border.
        Bitmap edited = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Paint red = new Paint();
        red.setColor(Color.RED);
        // The red rectangle covers x 20 to 180 and y 20 to 80, leaving a 20 px transparent border
        // around 160 by 60 of content.
        new Canvas(edited).drawRect(20, 20, 180, 80, red);
        // Set before the activity is built, so the bitmap is in place when the activity starts.
        AppConfig.editedBitmap = edited;
        a = Robolectric.buildActivity(Image_Edit_Activity2.class).setup().get();
        layout();
    }

    void layout() {
        View root = a.getWindow().getDecorView();
        // EXACTLY specs force a 320 by 480 window, giving views such as main_frm non-zero sizes
        // for touch coordinates and captures.
        root.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY));
        root.layout(0, 0, 320, 480);
    }

    void click(View v) {
        v.performClick();
        // Idling the main looper runs anything the click posted to the main thread before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(int id) {
        click(a.textDailog.findViewById(id));
    }

    void down(View v, float x, float y) {
        // A down and an up at the same point, both at time 0, act as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    void openDialogWithText(String text) {
        click(a.textbtn);
        assertSame(a.textDailog, ShadowDialog.getLatestDialog());
        // With null, the dialog stays without text, which the empty-text test needs.
        if (text != null) {
            tap(R.id.edittxt);
            a.ET_text.setText(text);
            tap(R.id.ed_done);
        }
    }

    @Test
    public void overlayListShowsPickedOverlay() {
        click(a.overlaybtn);
        assertEquals(View.VISIBLE, a.overlayview.getVisibility());
        assertEquals(15, a.overlayview.getAdapter().getCount());
        // A null view is enough for performItemClick to reach the item click listener; position 2
        // should show o_3.
        a.overlayview.performItemClick(null, 2, 2);
        Bitmap shown = ((BitmapDrawable) a.overlayiv.getDrawable()).getBitmap();
        Bitmap o3 = BitmapFactory.decodeResource(a.getResources(), R.drawable.o_3);
        // Comparing one pixel of a freshly decoded o_3 with the shown bitmap checks the drawable
        // without relying on object identity.
        assertEquals(o3.getPixel(5, 5), shown.getPixel(5, 5));
        click(a.overlaybtn);
        assertEquals(View.GONE, a.overlayview.getVisibility());
    }

    @Test
    public void opacityBarSetsOverlayOpacity() {
        click(a.opacitybtn);
        assertEquals(View.VISIBLE, a.seekLay.getVisibility());
        // A quarter of the maximum must come out as alpha 0.25 through OpacityChangeListener.
        a.opctySeekbar.setProgress(a.opctySeekbar.getMax() / 4);
        assertEquals(0.25f, a.overlayiv.getAlpha(), 0.01f);
        click(a.opacitybtn);
        assertEquals(View.GONE, a.seekLay.getVisibility());
    }

    @Test
    public void stickersAreAddedOnlyOneInEditTouchedAndDeleted() {
        click(a.sticsbtn);
        assertEquals(20, a.stikarlistviw.getAdapter().getCount());
        a.stikarlistviw.performItemClick(null, 0, 0);
        // The second sticker added takes edit mode away from the first.
        a.stikarlistviw.performItemClick(null, 1, 1);
        // Laying the window out again gives the new StickerViews their size before their corners
        // are read.
        layout();
        StickerView first = (StickerView) a.mViews.get(0), second = (StickerView) a.mViews.get(1);
        assertSame(second, a.main_frm.getChildAt(a.main_frm.getChildCount() - 1));
        assertSame(second, a.mCurrentView);
        assertFalse(first.inEdit);
        assertTrue(second.inEdit);
        float[] c = second.corners();
        // A tap on the first corner point lands on the delete handle of second, which removes it
        // from both main_frm and mViews.
        down(a.main_frm, c[0], c[1]);
        assertEquals(-1, a.main_frm.indexOfChild(second));
        assertEquals(1, a.mViews.size());
        // With second gone, a tap at the frame's centre reaches first, which becomes mCurrentView
        // again.
        down(a.main_frm, a.main_frm.getWidth() / 2f, a.main_frm.getHeight() / 2f);
        assertSame(first, a.mCurrentView);
        assertTrue(first.inEdit);
        // A plain click on main_frm switches off edit mode on the current sticker.
        click(a.main_frm);
        assertFalse(first.inEdit);
    }

    @Test
    public void textDialogStylesTextAndAddsItAsSticker() {
        openDialogWithText(null);
        tap(R.id.edittxt);
        assertEquals(View.VISIBLE, a.ll_Editlayer.getVisibility());
        assertEquals(View.GONE, a.setdata.getVisibility());
        a.ET_text.setText("Hello");
        tap(R.id.ed_done);
        assertEquals("Hello", a.TV_Text.getText().toString());
        assertEquals(View.VISIBLE, a.setdata.getVisibility());
        // Selecting a spinner item posts its callback, so the looper is idled before the typeface
        // is checked.
        a.spinnerFonts.setSelection(5);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(a.fonts.get(5), a.TV_Text.getTypeface());
        a.sizeOfText.setProgress(50);
        assertEquals(50, a.textSize);
        // The size is in sp, so 50 becomes 50 times scaledDensity pixels.
        assertEquals(50 * a.getResources().getDisplayMetrics().scaledDensity, a.TV_Text.getTextSize(), 0.1f);
        tap(R.id.deco_right);
        // The mask keeps only the horizontal part of the gravity.
        assertEquals(Gravity.RIGHT, a.TV_Text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals(3, a.hlvTexture.getAdapter().getCount());
        a.hlvTexture.performItemClick(null, 1, 1);
        assertTrue(a.TV_Text.getPaint().getShader() instanceof BitmapShader);
        // btn stores a shader in a.shader and applies it to the text paint, leaving the text
        // itself unchanged.
        tap(R.id.btn);
        assertNotNull(a.shader);
        assertSame(a.shader, a.TV_Text.getPaint().getShader());
        assertEquals("Hello", a.TV_Text.getText().toString());
        // Closing the dialog adds the styled text as a sticker on top of main_frm, in edit mode
        // and counted in mViews.
        tap(R.id.dailog_close);
        assertFalse(a.textDailog.isShowing());
        assertSame(a.mCurrentView, a.main_frm.getChildAt(a.main_frm.getChildCount() - 1));
        assertTrue(a.mCurrentView.inEdit);
        assertEquals(1, a.mViews.size());
    }

    @Test
    public void emptyTextGivesErrorAndColourToast() {
        openDialogWithText(null);
        tap(R.id.colorpic);
        assertEquals(EMPTY, ShadowToast.getTextOfLatestToast());
        // Clearing the first toast makes sure the next check sees a new one from text_back_color.
        ShadowToast.reset();
        tap(R.id.text_back_color);
        assertEquals(EMPTY, ShadowToast.getTextOfLatestToast());
        assertSame(a.textDailog, ShadowDialog.getLatestDialog());
        tap(R.id.edittxt);
        // Done with empty text sets an error on ET_text and keeps the edit layer open.
        tap(R.id.ed_done);
        assertEquals("Please Enter Text", a.ET_text.getError().toString());
        assertEquals(View.VISIBLE, a.ll_Editlayer.getVisibility());
    }

    @Test
    public void colourPickerOkColoursTextAndBackground() {
        openDialogWithText("Hi");
        // The same steps run for the text colour and then for the background colour.
        for (int id : new int[]{R.id.colorpic, R.id.text_back_color}) {
            tap(id);
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            ColorPickerView wheel = find((ViewGroup) picker.getWindow().getDecorView());
            // The wheel gets an explicit 200 by 200 layout so that a touch maps to a colour.
            wheel.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
            wheel.layout(0, 0, 200, 200);
            // The two touch points, (190, 100) and (100, 190), pick different colours, so the
            // final check can tell the text colour from the background.
            down(wheel, id == R.id.colorpic ? 190 : 100, id == R.id.colorpic ? 100 : 190);
            // The activity's pickedColor must already follow the wheel's selection before OK is
            // pressed.
            int picked = a.pickedColor;
            assertEquals(picked, wheel.getSelectedColor());
            click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
            int shown = id == R.id.colorpic ? a.TV_Text.getCurrentTextColor()
                    : ((ColorDrawable) a.TV_Text.getBackground()).getColor();
            assertEquals(picked, shown);
        }
        assertTrue(a.TV_Text.getCurrentTextColor() != ((ColorDrawable) a.TV_Text.getBackground()).getColor());
    }

    /**
     * Depth-first search for the first ColorPickerView under group; returns null if there is none.
     */
    static ColorPickerView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof ColorPickerView) return (ColorPickerView) v;
            if (v instanceof ViewGroup && find((ViewGroup) v) != null) return find((ViewGroup) v);
        }
        return null;
    }

    @Test
    public void saveWritesCroppedJpegAndOpensShare() throws Exception {
        click(a.save_btn);
        // AppConfig.imagePath names the file the save wrote.
        File file = new File(AppConfig.imagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConfig.folderName),
                file.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeStream(new FileInputStream(file));
        assertNotNull(jpeg);
        // fitCenter scales the 200x100 capture; only its 160x60 red middle is kept.
        float s = Math.min(a.main_frm.getWidth() / 200f, a.main_frm.getHeight() / 100f);
        // The 160 by 60 content is scaled by s, with 2 px of slack for rounding; e.g. if main_frm
        // were 320 by 240, s would be 1.6 and the JPEG 256 by 96.
        assertEquals(160 * s, jpeg.getWidth(), 2);
        assertEquals(60 * s, jpeg.getHeight(), 2);
        // Pixel (3, 3) lies inside the kept red area; the loose bounds allow for JPEG compression.
        assertTrue(Color.red(jpeg.getPixel(3, 3)) > 200 && Color.green(jpeg.getPixel(3, 3)) < 60);
        assertEquals(Uri.fromFile(file), shadowOf(a).getBroadcastIntents().get(0).getData());
        assertEquals("Image Saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Share_Activity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedSaveToastsAndStaysOnEditor() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), AppConfig.folderName);
        // A plain file created where the save folder belongs makes the save fail.
        dir.getParentFile().mkdirs();
        assertTrue(dir.createNewFile());
        click(a.save_btn);
        assertEquals("Image Not Saved", ShadowToast.getTextOfLatestToast());
        // After a failed save no activity is started.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
