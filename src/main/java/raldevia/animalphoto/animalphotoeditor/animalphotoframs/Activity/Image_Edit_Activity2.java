/*
 * Edits the photo held in AppConfig.editedBitmap by layering overlays, stickers and styled text
 * inside main_frm, then flattens that frame into a JPEG. onCreate wires the bottom buttons to this
 * activity's onClick. onClick resets panelActions, then toggles the overlay list, the sticker list
 * or the opacity seek bar, or opens the inner TextDailog. The dialog builds a styled text preview,
 * renders it to a bitmap, trims its transparent margins and adds it to main_frm as a StickerView.
 * Saving draws main_frm, crops it, writes the file, then starts Share_Activity; helper listeners
 * are built with this activity or the dialog.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Constant_pack.HorizontalListView;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.TextDemo.StickerView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.AppConfig;
import unnamed.BackColorPickListener;
import unnamed.ColorPickListener;
import unnamed.FontAdapter;
import unnamed.FontFactory;
import unnamed.FontSelectedListener;
import unnamed.ImageListHelper;
import unnamed.InterstitialAdListener;
import unnamed.OpacityChangeListener;
import unnamed.OverlayAdapter;
import unnamed.OverlayItem;
import unnamed.OverlayItemClickListener;
import unnamed.PanelActions;
import unnamed.PanelController;
import unnamed.StickerAdapter;
import unnamed.StickerItemClickListener;
import unnamed.StickerOperationListener;
import unnamed.TextAlignChangeListener;
import unnamed.TextSizeChangeListener;
import unnamed.TextureAdapter;
import unnamed.TextureHelper;
import unnamed.TextureItemClickListener;

/**
 * Editing state lives in public fields, and the inner dialog writes them directly as well as the
 * activity.
 */
public class Image_Edit_Activity2 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Rebuilt from scratch each time the sticker panel is opened, so it holds only the current
     * session's drawable ids.
     */
    public ArrayList<Integer> stikarlist;
    public StickerAdapter adapterSticker;
    public LinearLayout save_btn, opacitybtn, textbtn, sticsbtn, overlaybtn;
    public HorizontalListView stikarlistviw, overlayview;
    public FrameLayout main_frm;
    public ImageView overlayiv;
    /**
     * Rebuilt each time the overlay panel is opened; the overlay adapter and its click listener
     * are created from this list.
     */
    public ArrayList<OverlayItem> overlayItems;
    public LinearLayout seekLay;
    public SeekBar opctySeekbar;
    /**
     * Matches the starting progress of 30 that the dialog sets on its size seek bar.
     */
    public int textSize = 30;
    /**
     * The sticker currently in edit mode; each new text sticker takes edit mode from it, so at
     * most one sticker added through the dialog is in edit mode.
     */
    public StickerView mCurrentView;
    public TextureAdapter textureAdapter;
    public FontAdapter fontAdapter;
    public Spinner spinnerFonts;
    public TextureHelper textureHelper;
    public SeekBar sizeOfText;
    public ArrayList<String> lstOfTextures;
    public ArrayList<Typeface> fonts;
    public RadioGroup rg;
    public EditText ET_text;

    /**
     * Starting colour for both the text colour picker and the background colour picker.
     */
    public int defaultColor = Color.WHITE;
    public TextView Done, TV_Text, dailog_close;
    public ImageView textcolor, edittxt, dailog, backcolor;

    public LinearLayout setdata, ll_Editlayer;

    public FrameLayout fl_text;
    public HorizontalListView hlvTexture;
    public int textWidth, textHeight;
    /**
     * Picks one of three texture shaders each time the dialog's shader button is tapped.
     */
    public Random rand = new Random();
    public Shader shader;
    /**
     * Text last confirmed with Done; the shader button writes it back into TV_Text. It stays null
     * until Done succeeds once.
     */
    public String meTextString;
    /**
     * Collects every StickerView added from the text dialog, in the order they were added.
     */
    public ArrayList<View> mViews = new ArrayList<>();
    public Integer pickedColor;
    public ImageView imageView1;
    /**
     * Holds the last trimmed text bitmap; Java keeps field and method names apart, so this field
     * does not clash with the cropToContent methods.
     */
    public Bitmap cropToContent;
    /**
     * A new dialog is created on every tap of the text button and stored here.
     */
    public TextDailog textDailog;

    /**
     * The interstitial ad.
     */
    public InterstitialAd mInterstitialAdHelper;
    /**
     * Created in the constructor, so it exists before onCreate has inflated any views; onClick
     * calls resetState on it before every panel action.
     */
    public PanelActions panelActions;


    /**
     * Runs before onCreate, so only panelActions is ready at this point and no views have been
     * looked up yet.
     */
    public Image_Edit_Activity2() {
        panelActions = new PanelController(this);
    }


    /**
     * Ad setup runs first, then the full-screen flag is set, then each button gets this activity
     * as its click listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image__edit_2);

        mInterstitialAdHelper = new InterstitialAd(this);
        mInterstitialAdHelper.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAdHelper.setAdListener(new InterstitialAdListener(this));
        // loadInterstitialAd reads activity.mInterstitialAdHelper, so the helper and its ad unit
        // id must be set on the lines above before this call.
        loadInterstitialAd(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        save_btn = findViewById(R.id.save_btn);
        save_btn.setOnClickListener(this);

        main_frm = findViewById(R.id.main_frm);
        main_frm.setOnClickListener(this);

        // Shows the bitmap that is currently in AppConfig.editedBitmap; the save path later
        // replaces that same static field with the cropped result.
        firstDoneImage = findViewById(R.id.first_done_image);
        firstDoneImage.setImageBitmap(AppConfig.editedBitmap);

        overlayiv = findViewById(R.id.overlay_image);

        stikarlistviw = findViewById(R.id.all_stick_list);
        overlayview = findViewById(R.id.overlay_list);


        seekLay = findViewById(R.id.seek_lay);
        opctySeekbar = findViewById(R.id.opacity_seekbar);
        // The opacity bar's listener is given this activity rather than a view.
        opctySeekbar.setOnSeekBarChangeListener(new OpacityChangeListener(this));
        overlaybtn = findViewById(R.id.overlay_btn);
        overlaybtn.setOnClickListener(this);
        opacitybtn = findViewById(R.id.opacity_btn);
        opacitybtn.setOnClickListener(this);
        textbtn = findViewById(R.id.text_btn);
        textbtn.setOnClickListener(this);
        sticsbtn = findViewById(R.id.sticker_btn);
        sticsbtn.setOnClickListener(this);


    }

    public ImageView firstDoneImage;

    /**
     * The annotation silences the lint warning about switching on R.id values.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the bare frame only resets panel state; it does not hide any list.
            case R.id.main_frm:
                panelActions.resetState();
                break;
            // Hides the seek bar and the sticker list by hand, then toggles the overlay list;
            // opening it rebuilds the list and reattaches the adapter and listener.
            case R.id.overlay_btn:
                panelActions.resetState();
                seekLay.setVisibility(View.GONE);
                stikarlistviw.setVisibility(View.GONE);

                if (overlayview.getVisibility() == View.VISIBLE) {
                    overlayview.setVisibility(View.GONE);
                } else {
                    overlayview.setVisibility(View.VISIBLE);
                    // Fifteen pairs in all: tN with o_N for N from 1 to 14 go through the helper,
                    // and the fifteenth pair is added directly.
                    overlayItems = new ArrayList<>();
                    ImageListHelper.addOverlay(R.drawable.t1, R.drawable.o_1, overlayItems);
                    ImageListHelper.addOverlay(R.drawable.t2, R.drawable.o_2, overlayItems);
                    ImageListHelper.addOverlay(R.drawable.t3, R.drawable.o_3, overlayItems);
                    ImageListHelper.addOverlay(R.drawable.t4, R.drawable.o_4, overlayItems);
                    ImageListHelper.addOverlay(R.drawable.t5, R.drawable.o_5, overlayItems);
                    ImageListHelper.addOverlay(R.drawable.t6, R.drawable.o_6, overlayItems);
                    ImageListHelper.addOverlay(R.drawable.t7, R.drawable.o_7, overlayItems);
                    ImageListHelper.addOverlay(R.drawable.t8, R.drawable.o_8, overlayItems);
                    ImageListHelper.addOverlay(R.drawable.t9, R.drawable.o_9, overlayItems);
                    ImageListHelper.addOverlay(R.drawable.t10, R.drawable.o_10, overlayItems);
                    ImageListHelper.addOverlay(R.drawable.t11, R.drawable.o_11, overlayItems);
                    ImageListHelper.addOverlay(R.drawable.t12, R.drawable.o_12, overlayItems);
                    ImageListHelper.addOverlay(R.drawable.t13, R.drawable.o_13, overlayItems);
                    ImageListHelper.addOverlay(R.drawable.t14, R.drawable.o_14, overlayItems);
                    overlayItems.add(new OverlayItem(R.drawable.t15, R.drawable.o_15));
                    OverlayAdapter overlayAdapter = new OverlayAdapter(this, overlayItems);
                    overlayview.setAdapter(overlayAdapter);
                    overlayview.setOnItemClickListener(new OverlayItemClickListener(this));
                }
                break;
            // hidePanels hides both lists, then the seek bar is toggled, so at most the seek bar
            // is left showing.
            case R.id.opacity_btn:

                panelActions.resetState();
                hidePanels();

                if (seekLay.getVisibility() == View.VISIBLE) {
                    seekLay.setVisibility(View.GONE);
                } else {
                    seekLay.setVisibility(View.VISIBLE);
                }
                break;
            // Mirrors the overlay case: other panels are hidden by hand, then the sticker list is
            // toggled and rebuilt when shown.
            case R.id.sticker_btn:
                seekLay.setVisibility(View.GONE);
                overlayview.setVisibility(View.GONE);


                panelActions.resetState();
                if (stikarlistviw.getVisibility() == View.VISIBLE) {
                    stikarlistviw.setVisibility(View.GONE);
                } else {
                    stikarlistviw.setVisibility(View.VISIBLE);
                    // Twenty drawables: animal_1 to animal_19 through the helper and animal_20
                    // added directly, in that order.
                    stikarlist = new ArrayList<>();
                    ImageListHelper.addSticker(R.drawable.animal_1, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_2, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_3, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_4, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_5, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_6, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_7, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_8, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_9, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_10, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_11, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_12, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_13, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_14, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_15, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_16, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_17, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_18, stikarlist);
                    ImageListHelper.addSticker(R.drawable.animal_19, stikarlist);
                    stikarlist.add(new Integer(R.drawable.animal_20));
                    adapterSticker = new StickerAdapter(this, stikarlist);
                    stikarlistviw.setAdapter(adapterSticker);
                    stikarlistviw.setOnItemClickListener(new StickerItemClickListener(this));
                }

                break;
            // The dialog is created only after the panels are hidden; a touch outside cancels it
            // without adding any sticker, because a sticker is added only on the close button
            // path.
            case R.id.text_btn:

                panelActions.resetState();
                hidePanels();

                textDailog = new TextDailog(Image_Edit_Activity2.this);
                textDailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textDailog.setCanceledOnTouchOutside(true);
                textDailog.show();

                break;

            // Resets and hides the panels, then draws main_frm into an ARGB bitmap and crops it.
            // It writes the JPEG, asks the media scanner to index the file, then opens the share
            // screen.
            case R.id.save_btn:

                panelActions.resetState();
                hidePanels();

                seekLay.setVisibility(View.GONE);
                View v1 = main_frm;
                // The bitmap takes main_frm's current size, so the frame must already be laid out;
                // Bitmap.createBitmap throws when either size is zero.
                Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                // draw renders the frame with all of its children, including every added sticker
                // and the overlay image, into the bitmap.
                v1.draw(canvas);
                // When every pixel is transparent the crop yields null; compress then throws
                // inside the try below, and the catch reports "Image Not Saved".
                AppConfig.editedBitmap = cropToContent(bitmap);
                File pictureFileDir = Environment.getExternalStorageDirectory();
                // mkdirs creates any missing parent folders and does nothing when the folder
                // already exists.
                File dirs = new File(pictureFileDir.getAbsolutePath() + "/" + AppConfig.folderName);
                dirs.mkdirs();
                // The name has one-second resolution, so two saves within the same second get the
                // same name and the second write replaces the first file.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                String date = dateFormat.format(new Date());
                String photoFile = date + ".jpeg";
                File pictureFile = new File(dirs, photoFile);
                pictureFile.renameTo(pictureFile);
                // Share_Activity shares this path. It is set before the write is tried; when the write
                // fails, the editor stays open and Share_Activity is not started.
                AppConfig.imagePath = pictureFileDir.getAbsolutePath() + "/" + AppConfig.folderName + "/" + photoFile;
                // The stream is flushed and closed before the scan broadcast, so the scanner sees
                // the finished file. JPEG quality 100 is the format's highest setting.
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(pictureFile);
                    AppConfig.editedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(pictureFile)));

                    Toast.makeText(getApplicationContext(), "Image Saved", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Image Not Saved", Toast.LENGTH_LONG).show();
                    break;
                }

                startActivity(new Intent(Image_Edit_Activity2.this, Share_Activity.class));
                // The ad is shown only when the helper exists and isLoaded() reports true. Share_Activity
                // is started first either way.
                if (mInterstitialAdHelper != null && mInterstitialAdHelper.isLoaded())
                    mInterstitialAdHelper.show();

                break;
            default:
                break;
        }
    }


    /**
     * Hide other panels.
     */
    public void hidePanels() {
        overlayview.setVisibility(View.GONE);
        stikarlistviw.setVisibility(View.GONE);
        stikarlistviw.setVisibility(View.GONE);
    }


    /**
     * Load interstitial ad.
     *
     * @param activity the activity
     */
    public static void loadInterstitialAd(Image_Edit_Activity2 activity) {
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.mInterstitialAdHelper.loadAd(adRequest);
    }

    /**
     * Finds the smallest box holding every pixel whose alpha is above zero, then copies that box
     * out as a new bitmap. For example, in a 4x3 bitmap whose only visible pixels are (1,0) and
     * (2,2), min is (1,0) and max is (2,2), giving a 2-wide, 3-tall crop from x=1, y=0. It makes
     * one getPixel call per pixel.
     */
    public Bitmap cropToContent(Bitmap bmp) {
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        int maxX = -1, maxY = -1, minX = bmpWidth, minY = bmpHeight;
        for (int y = 0; y < bmp.getHeight(); y++) {
            for (int x = 0; x < bmp.getWidth(); x++) {
                // getPixel returns a packed ARGB int, so shifting right by 24 and masking with 255
                // leaves the alpha byte.
                int alpha = (bmp.getPixel(x, y) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (x < minX)
                        minX = x;
                    if (x > maxX)
                        maxX = x;
                    if (y < minY)
                        minY = y;
                    if (y > maxY)
                        maxY = y;
                }
            }
        }
        // The starting values put max below min, so they stay that way only when no pixel was
        // visible.
        if ((maxX < minX) || (maxY < minY))
            return null; // Bitmap is entirely transparent

        // crop bitmap to non-transparent area and return:
        return Bitmap.createBitmap(bmp, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
    }

    /**
     * A non-static inner class, so its handlers read and write the activity's fields directly;
     * each new dialog overwrites the same fields the previous one used.
     */
    public class TextDailog extends Dialog implements
            View.OnClickListener {

        public Activity activity;

        /**
         * The stored activity is used for toasts, the font adapter, the texture helper and the
         * input method service.
         */
        public TextDailog(Activity activity) {
            super(activity);
            this.activity = activity;


        }

        /**
         * Binds the dialog's views into the activity's fields, fills the texture strip from assets
         * and the font spinner from FontFactory, and attaches the size, shader, alignment and
         * close listeners.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Android requires window features to be requested before content is set, so this call
            // has to come before setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
            setContentView(R.layout.custom_dailog);
            // The unqualified findViewById here resolves to Dialog's own method, so lookups search
            // this dialog's layout and not the activity's.
            ET_text = findViewById(R.id.ET_text);

            ll_Editlayer = findViewById(R.id.ll_Editlayer);
            Done = findViewById(R.id.ed_done);
            Done.setOnClickListener(this);
            TV_Text = findViewById(R.id.TV_Text);
            dailog_close = findViewById(R.id.dailog_close);
            textcolor = findViewById(R.id.colorpic);
            backcolor = findViewById(R.id.text_back_color);
            dailog_close.setOnClickListener(this);
            textcolor.setOnClickListener(this);
            backcolor.setOnClickListener(this);
            edittxt = findViewById(R.id.edittxt);
            edittxt.setOnClickListener(this);
            dailog = findViewById(R.id.btn);
            rg = findViewById(R.id.rg);
            fl_text = findViewById(R.id.FLText);

            setdata = findViewById(R.id.setdata);
            imageView1 = findViewById(R.id.imageView1);

            final SeekBar opacityControl = findViewById(R.id.opacity1);
            hlvTexture = findViewById(R.id.hlvTexture);
            dailog_close.setVisibility(View.VISIBLE);
            // Each asset name under "textture" gets the folder prefix, so "a.png" becomes
            // "textture/a.png". If listing throws, the stack trace is printed and the adapter is
            // still set with whatever was collected.
            lstOfTextures = new ArrayList<>();
            lstOfTextures.clear();
            AssetManager mg = getResources().getAssets();
            try {
                String[] file = mg.list("textture");
                if (file != null) {
                    for (int c = 0; c < file.length; c++) {
                        lstOfTextures.add("textture/" + file[c]);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            textureAdapter = new TextureAdapter(lstOfTextures,
                    Image_Edit_Activity2.this);
            hlvTexture.setAdapter(textureAdapter);
            hlvTexture.setVisibility(View.VISIBLE);
            hlvTexture.setOnItemClickListener(new TextureItemClickListener(this));

            // Nineteen typefaces; their order here is the order the spinner shows them in.
            fonts = new ArrayList<>();
            fonts.add(FontFactory.fontI(getApplicationContext()));
            fonts.add(FontFactory.fontQ(getApplicationContext()));
            fonts.add(FontFactory.fontR(getApplicationContext()));
            fonts.add(FontFactory.fontS(getApplicationContext()));
            fonts.add(FontFactory.fontA(getApplicationContext()));
            fonts.add(FontFactory.fontB(getApplicationContext()));
            fonts.add(FontFactory.fontC(getApplicationContext()));
            fonts.add(FontFactory.fontD(getApplicationContext()));
            fonts.add(FontFactory.fontE(getApplicationContext()));
            fonts.add(FontFactory.fontF(getApplicationContext()));
            fonts.add(FontFactory.fontG(getApplicationContext()));
            fonts.add(FontFactory.fontH(getApplicationContext()));
            fonts.add(FontFactory.fontJ(getApplicationContext()));
            fonts.add(FontFactory.fontK(getApplicationContext()));
            fonts.add(FontFactory.fontL(getApplicationContext()));
            fonts.add(FontFactory.fontM(getApplicationContext()));
            fonts.add(FontFactory.fontN(getApplicationContext()));
            fonts.add(FontFactory.fontO(getApplicationContext()));
            fonts.add(FontFactory.fontP(getApplicationContext()));
            spinnerFonts = findViewById(R.id.spinnerFont);
            // this.activity is the dialog's own activity field, passed to the adapter as its
            // context.
            fontAdapter = new FontAdapter(this.activity, fonts, "Font");
            spinnerFonts.setAdapter(fontAdapter);

            spinnerFonts.setOnItemSelectedListener(new FontSelectedListener(this));
            String text = TV_Text.getText().toString();

            sizeOfText = findViewById(R.id.size);
            // The size bar runs from 0 to 70 and starts at 30, matching textSize.
            sizeOfText.setMax(70);
            sizeOfText.setProgress(30);
            sizeOfText.setOnSeekBarChangeListener(new TextSizeChangeListener(this));
            // Builds a TextureHelper sized to TV_Text's current measured width and height, picks
            // one of its three shaders at random, writes meTextString back into the view and
            // installs the shader on its paint.
            dailog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    textWidth = TV_Text.getWidth();
                    textHeight = TV_Text.getHeight();
                    Point point = new Point(textWidth, textHeight);
                    textureHelper = new TextureHelper(activity, point);
                    // nextInt(3) yields 0, 1 or 2, and each value selects one shader.
                    int randomNo = rand.nextInt(3);
                    if (randomNo == 0) {
                        shader = textureHelper.firstShader();
                        TV_Text.setText(meTextString);
                    } else if (randomNo == 1) {
                        shader = textureHelper.secondShader();
                        TV_Text.setText(meTextString);
                    } else {
                        shader = textureHelper.thirdShader();
                        TV_Text.setText(meTextString);
                    }
                    TV_Text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    // The shader replaces the paint's colour fill and stays until a colour pick
                    // clears it.
                    TV_Text.getPaint().setShader(shader);
                }
            });

            rg.setOnCheckedChangeListener(new TextAlignChangeListener(this));
            // The only way out of the dialog before any text exists; Done hides this view once
            // text has been entered.
            imageView1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    TextDailog.this.dismiss();
                }
            });

        }

        /**
         * The same alpha bounding-box trim as the activity's method; the close handler's
         * unqualified call resolves to this inner copy.
         */
        public Bitmap cropToContent(Bitmap bmp) {
            int bmpWidth = bmp.getWidth();
            int bmpHeight = bmp.getHeight();
            int maxX = -1, maxY = -1, minX = bmpWidth, minY = bmpHeight;
            for (int y = 0; y < bmp.getHeight(); y++) {
                for (int x = 0; x < bmp.getWidth(); x++) {
                    int alpha = (bmp.getPixel(x, y) >> 24) & 255;
                    if (alpha > 0)   // pixel is not 100% transparent
                    {
                        if (x < minX)
                            minX = x;
                        if (x > maxX)
                            maxX = x;
                        if (y < minY)
                            minY = y;
                        if (y > maxY)
                            maxY = y;
                    }
                }
            }
            if ((maxX < minX) || (maxY < minY))
                return null; // Bitmap is entirely transparent

            // crop bitmap to non-transparent area and return:
            return Bitmap.createBitmap(bmp, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
        }

        /**
         * REPEAT tiling on both axes lets a texture smaller than the text cover the whole of it;
         * the software layer is set before the new shader goes on the paint.
         */
        public final void applyShader(Bitmap texture) {
            Shader rs = new BitmapShader(texture, Shader.TileMode.REPEAT,
                    Shader.TileMode.REPEAT);
            TV_Text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            TV_Text.getPaint().setShader(rs);
        }


        /**
         * Routes the dialog's buttons: two colour pickers, close-and-add-sticker, open the text
         * editor, and confirm text.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Refuses to open the picker until TV_Text holds some text, and shows a toast
                // instead.
                case R.id.colorpic:
                    String textToPrev = TV_Text.getText().toString();
                    if (textToPrev.isEmpty()) {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        ColorPickerDialogBuilder colorPicker = ColorPickerDialogBuilder.with(Image_Edit_Activity2.this);
                        colorPicker.initialColor(defaultColor);
                        colorPicker.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                        colorPicker.density(12);
                        colorPicker.setOnColorSelectedListener(new ColorPickListener(this));
                        // Applied only on "ok"; the colour chosen while dragging goes to
                        // ColorPickListener instead.
                        ColorPickerClickListener okListener = new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                // A paint shader overrides the text colour, so both the mask
                                // filter and the shader are cleared for the picked colour to show.
                                TV_Text.getPaint().setMaskFilter(null);
                                TV_Text.getPaint().setShader(null);
                                TV_Text.setTextColor(selectedColor);
                                if (allColors != null) {
                                    StringBuilder colorsString = null;
                                    for (Integer color : allColors) {
                                        if (color == null)
                                            continue;
                                        if (colorsString == null) {
                                            colorsString = new StringBuilder("Color List:");
                                        }
                                        colorsString
                                                .append("\r\n#")
                                                .append(Integer
                                                        .toHexString(color)
                                                        .toUpperCase());
                                    }
                                }
                            }
                        };
                        colorPicker.setPositiveButton("ok", okListener);
                        // Cancel only closes the picker and leaves the text as it was.
                        colorPicker.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        colorPicker.showColorEdit(true);
                        colorPicker.setColorEditTextColor(getResources().getColor(R.color.colorPrimary));
                        colorPicker.build().show();
                    }

                    break;
                // Same guard and picker setup as the text colour case, but "ok" sets the view's
                // background colour and also clears the text shader.
                case R.id.text_back_color:
                    String textToPrev1 = TV_Text.getText().toString();

                    if (textToPrev1.isEmpty()) {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        ColorPickerDialogBuilder colorPicker = ColorPickerDialogBuilder.with(Image_Edit_Activity2.this);
                        colorPicker.initialColor(defaultColor);
                        colorPicker.wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE);
                        colorPicker.density(12);
                        colorPicker.setOnColorSelectedListener(new BackColorPickListener(this));
                        // Like the text colour listener, this clears the shader and mask filter
                        // before applying the colour, here to the background.
                        ColorPickerClickListener okListener = new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                TV_Text.getPaint().setMaskFilter(null);
                                TV_Text.getPaint().setShader(null);
                                TV_Text.setBackgroundColor(selectedColor);
                                if (allColors != null) {
                                    StringBuilder colorsString = null;
                                    for (Integer color : allColors) {
                                        if (color == null)
                                            continue;
                                        if (colorsString == null) {
                                            colorsString = new StringBuilder("Color List:");
                                        }
                                        colorsString
                                                .append("\r\n#")
                                                .append(Integer
                                                        .toHexString(color)
                                                        .toUpperCase());
                                    }
                                }
                            }
                        };
                        colorPicker.setPositiveButton("ok", okListener);
                        colorPicker.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        colorPicker.showColorEdit(true);
                        colorPicker.setColorEditTextColor(getResources().getColor(R.color.colorPrimary));
                        colorPicker.build().show();
                    }

                    break;
                // Renders the whole fl_text container rather than TV_Text alone, then trims the
                // transparent surroundings so the sticker bitmap fits the visible text.
                case R.id.dailog_close:

                    v = fl_text;
                    // Needs fl_text to be laid out, since createBitmap rejects a zero width or
                    // height.
                    Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);

                    Canvas canvas = new Canvas(bitmap);
                    v.draw(canvas);
                    cropToContent = cropToContent(bitmap);

                    // The sticker uses the activity as its context and gets its own operation
                    // listener built from this dialog.
                    StickerView stickerView = new StickerView(Image_Edit_Activity2.this);
                    stickerView.setBitmap(cropToContent);
                    stickerView.setOperationListener(new StickerOperationListener(this, stickerView));
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    // MATCH_PARENT makes the sticker view cover the whole frame, and it is added
                    // above earlier children.
                    main_frm.addView(stickerView, params);
                    mViews.add(stickerView);

                    // The previous sticker leaves edit mode first, so only the newest one is
                    // editable.
                    if (mCurrentView != null) {
                        mCurrentView.setInEdit(false);
                    }
                    mCurrentView = stickerView;
                    stickerView.setInEdit(true);

                    // The dialog closes only after the sticker has been added and recorded.
                    dismiss();

                    break;
                // Switches to the input layout and hides the close button, so no sticker can be
                // made while text is being edited.
                case R.id.edittxt:
                    setdata.setVisibility(View.GONE);
                    ll_Editlayer.setVisibility(View.VISIBLE);
                    dailog_close.setVisibility(View.GONE);
                    break;
                // Empty input sets an error and keeps the editor open; otherwise the keyboard is
                // hidden, the preview layout comes back and the text is copied into TV_Text.
                case R.id.ed_done:
                    if (ET_text.getText().toString().isEmpty()) {
                        ET_text.setError("Please Enter Text");
                    } else {
                        // The keyboard is hidden using the Done button's window token, which
                        // belongs to this dialog's window.
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(Done.getWindowToken(), 0);
                        ll_Editlayer.setVisibility(View.GONE);
                        dailog_close.setVisibility(View.VISIBLE);
                        imageView1.setVisibility(View.GONE);
                        setdata.setVisibility(View.VISIBLE);
                        // The text is saved in meTextString before the input is cleared, so the
                        // shader button can restore it later.
                        meTextString = ET_text.getText().toString();
                        TV_Text.setText(ET_text.getText().toString());
                        ET_text.getText().clear();
                    }
                    break;
                default:
                    break;
            }

        }

    }


}
