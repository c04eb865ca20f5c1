/*
 * Shows the user's saved images in a grid alongside a native ad. onCreate scans the external
 * storage folder named by AppConfig.folderName into the static creationFiles list. It then builds
 * a native ad loader, where each setup step logs and continues on failure, and requests one ad
 * only if a loader was built. The static helpers let other classes store the ad and bind it to a
 * UnifiedNativeAdView through bindNativeAdViews, and onDestroy destroys the stored ad. Going back,
 * by key or by the on-screen arrow, returns to MainActivity in a new task.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.internal.ads.zzaay;

import java.io.File;
import java.util.ArrayList;

import unnamed.AdClientRegistry;
import unnamed.AdListenerWrapper;
import unnamed.AdLoaderBuilderBinder;
import unnamed.AdapterCreator;
import unnamed.AppConfig;
import unnamed.CreationAdListener;
import unnamed.CreationAdLoadedListener;
import unnamed.CreationAdapter;
import unnamed.CreationItemClickListener;
import unnamed.CreationVideoCallbacks;
import unnamed.FontFactory;
import unnamed.ImageListHelper;
import unnamed.NativeAdContent;
import unnamed.NativeAdContentImpl;
import unnamed.NativeAdLoadedListenerWrapper;
import unnamed.NativeAdLoader;
import unnamed.NativeAdSettings;
import unnamed.VideoControl;
import unnamed.VideoSettings;

public class My_Creation_Activity extends AppCompatActivity {
    /**
     * Static and passed to the adapter. It is cleared in each onCreate so that revisiting the
     * screen does not list the files twice.
     */
    public static ArrayList<String> creationFiles = new ArrayList();
    public static int selectedIndex;
    public ImageView backButton;
    public CreationAdapter creationAdapter;
    public GridView creationGrid;
    public NativeAdContent nativeAd;

    /**
     * These static helpers give other classes access to the stored ad and to bindNativeAdViews;
     * the setter returns the ad it stored.
     */
    public static NativeAdContent setNativeAd(My_Creation_Activity my_Creation_Activity, NativeAdContent ad) {
        my_Creation_Activity.nativeAd = ad;
        return ad;
    }

    public static void bindAdViews(My_Creation_Activity my_Creation_Activity,
                                   NativeAdContent ad,
                                   UnifiedNativeAdView unifiedNativeAdView) {
        my_Creation_Activity.bindNativeAdViews(ad, unifiedNativeAdView);
    }

    public static NativeAdContent getNativeAd(My_Creation_Activity my_Creation_Activity) {
        return my_Creation_Activity.nativeAd;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my__creation_);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.creationGrid = findViewById(R.id.lv_my_creation);
        this.creationAdapter = new CreationAdapter(this, creationFiles);
        creationFiles.clear();
        String str = "/";
        // The path is the external storage root, then folderName, with a trailing slash.
        String path =
                new StringBuilder(Environment.getExternalStorageDirectory().getPath())
                        .append(str)
                        .append(AppConfig.folderName)
                        .append(str)
                        .toString();
        File[] listFiles = new File(path).listFiles();
        String name = "Empty Folder";
        // listFiles returns null when the folder is missing or unreadable, and then the grid stays
        // empty.
        if (listFiles != null) {
            // Walks the array from the last index down, so the grid shows the files in the reverse
            // of the order listFiles returned.
            for (int length = listFiles.length - 1; length >= 0; length--) {
                String filePath = listFiles[length].toString();
                File file = new File(filePath);
                // Keeps only files over 1024 bytes whose path contains .jpg, .png or .jpeg, so a
                // file of exactly 1024 bytes is left out. The extension test matches that text
                // anywhere in the path.
                if (file.length() > 1024 && (file.toString().contains(".jpg") || file.toString().contains(".png")
                        || file.toString().contains(".jpeg"))) {
                    creationFiles.add(filePath);
                }
                System.out.println(filePath);
            }
        } else {
            System.out.println(name);
        }
        String string = getResources().getString(R.string.advanec_native);
        FontFactory.checkNotNull(this, "context cannot be null");
        // The ad unit id comes from the advanec_native string, and the loader builder is created
        // through AdClientRegistry with this activity as context.
        AdLoaderBuilderBinder adLoaderBuilderp =
                AdClientRegistry.instance.builderFactory.createAdLoaderBuilder(this, string, new AdapterCreator());
        CreationAdLoadedListener loadedListener = new CreationAdLoadedListener(this);
        try {
            // Each setter on the builder can throw RemoteException. Each failure is logged as a
            // warning and setup continues, so the ad may load without that setting.
            adLoaderBuilderp.setNativeAdLoadedListener(new NativeAdLoadedListenerWrapper(loadedListener));
        } catch (RemoteException e) {
            FontFactory.logWarning("Failed to add google native ad listener", e);
        }
        VideoSettings.Builder videoBuilder = new VideoSettings.Builder();
        // Video settings built from an unmodified builder are attached to the native ad options.
        VideoSettings videoSettings = new VideoSettings(videoBuilder, null);
        NativeAdSettings.Builder optionsBuilder = new NativeAdSettings.Builder();
        optionsBuilder.setVideoSettings(videoSettings);
        NativeAdSettings nativeAdSettings = optionsBuilder.build();
        try {
            adLoaderBuilderp.setNativeAdOptions(new zzaay(nativeAdSettings));
        } catch (RemoteException e) {
            FontFactory.logWarning("Failed to specify native ad options", e);
        }
        CreationAdListener adListener = new CreationAdListener(this);
        try {
            adLoaderBuilderp.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            FontFactory.logWarning("Failed to set AdListener.", e);
        }
        NativeAdLoader adLoader;
        try {
            // Only a failure here stops the ad: the loader stays null and no request is made.
            adLoader = new NativeAdLoader(this, adLoaderBuilderp.createLoader());
        } catch (RemoteException e) {
            FontFactory.logError("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        this.creationGrid.setAdapter(this.creationAdapter);
        // Grid taps go to CreationItemClickListener, which receives this activity.
        this.creationGrid.setOnItemClickListener(new CreationItemClickListener(this));
        this.backButton = findViewById(R.id.Iv_back_creation);
        // The on-screen arrow reuses onBackPressed, so both ways back behave the same.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                My_Creation_Activity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy; a null field means no ad was stored.
        NativeAdContent ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // Home starts in a fresh
        // task and earlier screens are dropped.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Registers each asset view on the ad view first, then fills each one from the ad. Missing
     * text assets and a missing rating become INVISIBLE so the layout keeps their space, while a
     * missing icon becomes GONE. The ad must be a NativeAdContentImpl, or the cast below throws
     * ClassCastException. setNativeAd comes last, after every asset view is registered.
     */
    public final void bindNativeAdViews(NativeAdContent ad, UnifiedNativeAdView unifiedNativeAdView) {
        unifiedNativeAdView.setMediaView(unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(ad.getHeadline());
        if (ad.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(ad.getCallToAction());
        }
        // The icon is read from the implementation's icon field, which requires this cast.
        NativeAdContentImpl adImpl = (NativeAdContentImpl) ad;
        if (adImpl.icon == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(adImpl.icon.drawable);
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(ad.getPrice());
        }
        if (ad.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(ad.getStore());
        }
        if (ad.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(ad.getStarRating()
                    .floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (ad.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(ad.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        unifiedNativeAdView.setNativeAd(ad);
        VideoControl videoControl = ad.getVideoControl();
        // Video callbacks are attached only when the ad carries video.
        if (videoControl.hasVideoContent()) {
            videoControl.setVideoCallbacks(new CreationVideoCallbacks(this));
        }
    }
}
