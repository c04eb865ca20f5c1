/*
 * Builds the editing screen for an image cropped earlier: onCreate copies AppConfig.croppedBitmap
 * into the static sourceBitmap and shows a scaled copy in cropImage. The user can drag that image,
 * mirror it, and add backgrounds or stickers chosen from two horizontal lists. The static
 * canvasWidth and canvasHeight are shared state: they start as the source size, feed
 * createPreviewBitmap, and are overwritten with the frame size when Done is pressed. Returning
 * from EraseActivity rebuilds the preview from sourceBitmap. Done renders mainFrame to a bitmap,
 * stores it in AppConfig.editedBitmap and opens the next screen, showing a loaded interstitial
 * over it.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Constant_pack.HorizontalListView;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.TextDemo.StickerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.BackgroundAdapter;
import unnamed.BackgroundItem;
import unnamed.BackgroundItemClickListener;
import unnamed.ClickHandler;
import unnamed.EditClickHandler;
import unnamed.EditInterstitialListener;
import unnamed.ImageListHelper;
import unnamed.ImageTouchListener;
import unnamed.StickerAdapter;
import unnamed.SuitItemClickListener;

public class ImageEditActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so other classes and later instances see the last value written. createPreviewBitmap
     * scales both, so a size whose scaled value rounds down to zero makes Bitmap.createBitmap
     * throw.
     */
    public static int canvasWidth = 0;
    public static int canvasHeight = 0;
    /**
     * Set only in onCreate from AppConfig.croppedBitmap, which must be non-null before this screen
     * starts because onCreate reads its width at once.
     */
    public static Bitmap sourceBitmap = null;
    public StickerView stickerView;
    public LinearLayout bgButton;
    public LinearLayout doneButton;
    public LinearLayout eraserButton;
    public LinearLayout flipButton;
    public LinearLayout suitButton;
    public HorizontalListView bgList;
    public ArrayList<BackgroundItem> backgroundItems;
    public ImageView bgImage;
    public Bitmap currentBitmap;
    public ImageView cropImage;
    public FrameLayout mainFrame;
    /**
     * True means cropImage is shown unmirrored; each press of the flip button toggles it.
     */
    public boolean isFlipped = true;
    public InterstitialAd interstitialAd;
    public Integer selectedSuit;
    /**
     * Not read in this class; other code reaches it through getViews.
     */
    public ArrayList<View> views = new ArrayList();
    public ArrayList<Integer> suitIds;
    public HorizontalListView suitList;
    /**
     * Every onClick branch, including taps on the bare frame, calls handleClick on this before
     * doing its own work.
     */
    public ClickHandler adController = new EditClickHandler(this);

    /**
     * These static accessors take the activity explicitly and read or write one of its fields. The
     * setters return the value just stored, so a caller can use it inline.
     */
    public static StickerView setStickerView(ImageEditActivity imageEditActivity,
                                             StickerView view) {
        imageEditActivity.stickerView = view;
        return view;
    }

    public static StickerView getStickerView(ImageEditActivity imageEditActivity) {
        return imageEditActivity.stickerView;
    }

    public static Integer setSelectedSuit(ImageEditActivity imageEditActivity,
                                          Integer suit) {
        imageEditActivity.selectedSuit = suit;
        return suit;
    }

    public static Integer getSelectedSuit(ImageEditActivity imageEditActivity) {
        return imageEditActivity.selectedSuit;
    }

    public static ArrayList getViews(ImageEditActivity imageEditActivity) {
        return imageEditActivity.views;
    }

    /**
     * An InterstitialAd is shown once per load, so this queues a fresh request on the same ad
     * object, which keeps its unit id and listener.
     */
    public static void requestNewInterstitial(ImageEditActivity imageEditActivity) {
        imageEditActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_image_edit);
        getWindow()
                .setFlags(FLAG_FULLSCREEN, FLAG_FULLSCREEN);
        sourceBitmap = AppConfig.croppedBitmap;
        this.mainFrame = findViewById(R.id.main_frm);
        this.mainFrame.setOnClickListener(this);
        this.eraserButton = findViewById(R.id.eraser_btn);
        this.eraserButton.setOnClickListener(this);
        this.flipButton = findViewById(R.id.flip_btn);
        this.flipButton.setOnClickListener(this);
        this.bgButton = findViewById(R.id.bg_btn);
        this.bgButton.setOnClickListener(this);
        this.suitButton = findViewById(R.id.suit_btn);
        this.suitButton.setOnClickListener(this);
        this.doneButton = findViewById(R.id.done_btn);
        this.doneButton.setOnClickListener(this);
        this.bgImage = findViewById(R.id.bg_image);
        this.cropImage = findViewById(R.id.crop_image);
        // Touches on the cropped image go to ImageTouchListener, not to onClick.
        this.cropImage.setOnTouchListener(new ImageTouchListener());
        this.suitList = findViewById(R.id.suit_list);
        this.bgList = findViewById(R.id.bg_list);
        // Loading starts at once so the ad may be ready by the time Done is pressed; Done shows it
        // only if isLoaded() is true.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.interstitialAd.setAdListener(new EditInterstitialListener(this));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        // Seeds the shared size from the source before any preview is built.
        canvasWidth = sourceBitmap.getWidth();
        canvasHeight = sourceBitmap.getHeight();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        // Must come after canvasWidth and canvasHeight are set, because createPreviewBitmap reads
        // them.
        this.currentBitmap = createPreviewBitmap();
        // the flipped copy is not used; the preview keeps the unflipped bitmap
        flipHorizontally(this.currentBitmap);
        this.cropImage.setImageBitmap(this.currentBitmap);
    }

    /**
     * Mirrors left to right: preScale(-1, 1) negates x, and createBitmap applies the matrix over
     * the whole bitmap with filtering off. It returns a new bitmap and leaves the input unchanged.
     */
    public final Bitmap flipHorizontally(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(-1.0f, 1.0f);
        Bitmap createBitmap = Bitmap
                .createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        // The bitmap is scaled as mdpi, the medium-density baseline, when drawn.
        createBitmap.setDensity(DisplayMetrics.DENSITY_MEDIUM);
        return createBitmap;
    }

    @Override
    public void onClick(View view) {
        // Ids other than the six handled below fall through without effect.
        int id = view.getId();
        if (id == R.id.flip_btn) {
            this.adController.handleClick();
            hideSuitAndBgLists();
            // The mirror is a rotation of the view about its y axis, and the bitmap is untouched.
            // A rotation of 180 shows it mirrored, and 360 looks the same as 0.
            if (this.isFlipped) {
                this.cropImage.setRotationY(180.0f);
                this.isFlipped = false;
                return;
            }
            this.cropImage.setRotationY(360.0f);
            this.isFlipped = true;
        } else if (id == R.id.bg_btn) {
            this.adController.handleClick();
            // Opening one list hides the other, and a second press on
            // the same button closes it.
            this.suitList.setVisibility(View.GONE);
            if (this.bgList.getVisibility() == View.VISIBLE) {
                this.bgList.setVisibility(View.GONE);
                return;
            }
            this.bgList.setVisibility(View.VISIBLE);
            // The list is rebuilt each time it opens, with 15 entries that each pair a tm_bg image
            // with its nt image. A new adapter and click listener are set each time.
            this.backgroundItems = new ArrayList();
            ImageListHelper.addItem(R.drawable.tm_bg_1, R.drawable.nt1, this.backgroundItems);
            ImageListHelper.addItem(R.drawable.tm_bg_2, R.drawable.nt2, this.backgroundItems);
            ImageListHelper.addItem(R.drawable.tm_bg_3, R.drawable.nt3, this.backgroundItems);
            ImageListHelper.addItem(R.drawable.tm_bg_4, R.drawable.nt4, this.backgroundItems);
            ImageListHelper.addItem(R.drawable.tm_bg_5, R.drawable.nt5, this.backgroundItems);
            ImageListHelper.addItem(R.drawable.tm_bg_6, R.drawable.nt6, this.backgroundItems);
            ImageListHelper.addItem(R.drawable.tm_bg_7, R.drawable.nt7, this.backgroundItems);
            ImageListHelper.addItem(R.drawable.tm_bg_8, R.drawable.nt8, this.backgroundItems);
            ImageListHelper.addItem(R.drawable.tm_bg_9, R.drawable.nt9, this.backgroundItems);
            ImageListHelper.addItem(R.drawable.tm_bg_10, R.drawable.nt10, this.backgroundItems);
            ImageListHelper.addItem(R.drawable.tm_bg_11, R.drawable.nt11, this.backgroundItems);
            ImageListHelper.addItem(R.drawable.tm_bg_12, R.drawable.nt12, this.backgroundItems);
            ImageListHelper.addItem(R.drawable.tm_bg_13, R.drawable.nt13, this.backgroundItems);
            ImageListHelper.addItem(R.drawable.tm_bg_14, R.drawable.nt14, this.backgroundItems);
            this.backgroundItems.add(new BackgroundItem(R.drawable.tm_bg_15, R.drawable.nt15));
            this.bgList.setAdapter(new BackgroundAdapter(this, this.backgroundItems));
            this.bgList.setOnItemClickListener(new BackgroundItemClickListener(this));
        } else if (id == R.id.suit_btn) {
            this.adController.handleClick();
            this.bgList.setVisibility(View.GONE);
            if (this.suitList.getVisibility() == View.VISIBLE) {
                this.suitList.setVisibility(View.GONE);
                return;
            }
            this.suitList.setVisibility(View.VISIBLE);
            // As with backgrounds, the sticker ids are rebuilt in this fixed order each time the
            // list opens. The adapter and SuitItemClickListener are both given this activity.
            this.suitIds = new ArrayList();
            ImageListHelper.addId(R.drawable.stic1, this.suitIds);
            ImageListHelper.addId(R.drawable.stic2, this.suitIds);
            ImageListHelper.addId(R.drawable.stic3, this.suitIds);
            ImageListHelper.addId(R.drawable.stic4, this.suitIds);
            ImageListHelper.addId(R.drawable.stic5, this.suitIds);
            ImageListHelper.addId(R.drawable.stic6, this.suitIds);
            ImageListHelper.addId(R.drawable.stic7, this.suitIds);
            ImageListHelper.addId(R.drawable.stic8, this.suitIds);
            ImageListHelper.addId(R.drawable.stic9, this.suitIds);
            ImageListHelper.addId(R.drawable.stic10, this.suitIds);
            ImageListHelper.addId(R.drawable.stic11, this.suitIds);
            ImageListHelper.addId(R.drawable.stic12, this.suitIds);
            ImageListHelper.addId(R.drawable.stic13, this.suitIds);
            ImageListHelper.addId(R.drawable.stic14, this.suitIds);
            ImageListHelper.addId(R.drawable.stic15, this.suitIds);
            ImageListHelper.addId(R.drawable.stic16, this.suitIds);
            ImageListHelper.addId(R.drawable.stic17, this.suitIds);
            ImageListHelper.addId(R.drawable.stic18, this.suitIds);
            ImageListHelper.addId(R.drawable.stic19, this.suitIds);
            ImageListHelper.addId(R.drawable.stic20, this.suitIds);
            ImageListHelper.addId(R.drawable.stic24, this.suitIds);
            ImageListHelper.addId(R.drawable.stic25, this.suitIds);
            ImageListHelper.addId(R.drawable.stic26, this.suitIds);
            ImageListHelper.addId(R.drawable.stic27, this.suitIds);
            ImageListHelper.addId(R.drawable.stic21, this.suitIds);
            ImageListHelper.addId(R.drawable.stic22, this.suitIds);
            ImageListHelper.addId(R.drawable.stic23, this.suitIds);
            ImageListHelper.addId(R.drawable.stic24, this.suitIds);
            ImageListHelper.addId(R.drawable.stic25, this.suitIds);
            ImageListHelper.addId(R.drawable.stic26, this.suitIds);
            ImageListHelper.addId(R.drawable.stic27, this.suitIds);
            ImageListHelper.addId(R.drawable.stic28, this.suitIds);
            ImageListHelper.addId(R.drawable.stic29, this.suitIds);
            ImageListHelper.addId(R.drawable.stic30, this.suitIds);
            ImageListHelper.addId(R.drawable.stic34, this.suitIds);
            ImageListHelper.addId(R.drawable.stic35, this.suitIds);
            ImageListHelper.addId(R.drawable.stic36, this.suitIds);
            ImageListHelper.addId(R.drawable.stic37, this.suitIds);
            ImageListHelper.addId(R.drawable.stic31, this.suitIds);
            ImageListHelper.addId(R.drawable.stic32, this.suitIds);
            ImageListHelper.addId(R.drawable.stic33, this.suitIds);
            ImageListHelper.addId(R.drawable.stic34, this.suitIds);
            ImageListHelper.addId(R.drawable.stic35, this.suitIds);
            ImageListHelper.addId(R.drawable.stic36, this.suitIds);
            ImageListHelper.addId(R.drawable.stic37, this.suitIds);
            ImageListHelper.addId(R.drawable.stic38, this.suitIds);
            this.suitIds.add(Integer.valueOf(R.drawable.stic39));
            this.suitList.setAdapter(new StickerAdapter(this, this.suitIds));
            this.suitList.setOnItemClickListener(new SuitItemClickListener(this));
        } else if (id == R.id.eraser_btn) {
            this.adController.handleClick();
            hideSuitAndBgLists();
            // Request code 1 is the one onActivityResult checks before rebuilding the preview.
            startActivityForResult(new Intent(this, EraseActivity.class), 1);
        } else if (id == R.id.done_btn) {
            this.adController.handleClick();
            hideSuitAndBgLists();
            // The frame is captured at its current laid-out size, and that size also replaces the
            // static canvas size used by later previews.
            View view2 = this.mainFrame;
            canvasWidth = view2.getWidth();
            canvasHeight = view2.getHeight();
            Bitmap createBitmap =
                    Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.ARGB_8888);
            view2.draw(new Canvas(createBitmap));
            // The result is handed to the next screen through the shared AppConfig field, not
            // through the intent.
            AppConfig.editedBitmap = createBitmap;
            startActivity(new Intent(this, Image_Edit_Activity2.class));
            // The ad is shown after startActivity, so it appears over the next screen; if it has
            // not loaded, nothing is shown.
            if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            }
        } else if (id == R.id.main_frm) {
            this.adController.handleClick();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Runs for any result code, so a cancelled erase also rebuilds the preview from
        // sourceBitmap and the current canvas size.
        if (requestCode == 1) {
            this.currentBitmap = createPreviewBitmap();
            flipHorizontally(this.currentBitmap);
            this.cropImage.setImageBitmap(this.currentBitmap);
        }
    }

    /**
     * Makes an ARGB bitmap 0.8 by 0.7 of the canvas size and stretches the whole sourceBitmap into
     * a rect 0.9 by 0.9 of that size, anchored at the top left. The right and bottom edges
     * therefore fall outside and are cut. Example: a 1000 by 800 canvas gives an 800 by 560
     * bitmap; the source is stretched to 900 by 720, and only its top-left 800 by 560 remains.
     */
    public final Bitmap createPreviewBitmap() {
        System.out.println();
        Bitmap createBitmap =
                Bitmap.createBitmap((int) (((double) canvasWidth) * 0.8d),
                        (int) (((double) canvasHeight) * 0.7d),
                        Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap)
                .drawBitmap(sourceBitmap,
                        null,
                        new Rect(0,
                                0,
                                (int) (((double) canvasWidth) * 0.9d),
                                (int) (((double) canvasHeight) * 0.9d)),
                        new Paint());
        return createBitmap;
    }

    /**
     * Called before flip, erase and done so that neither list stays open.
     */
    public void hideSuitAndBgLists() {
        this.suitList.setVisibility(View.GONE);
        this.bgList.setVisibility(View.GONE);
    }
}
