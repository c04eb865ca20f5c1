/*
 * Runs the home screen: on create it starts loading an interstitial, asks for storage permissions
 * when needed, and shows a native ad or a banner depending on connectivity. The start button opens
 * the system image picker, and a successful pick is passed to CropActivity as a URI string. Other
 * buttons open the saved creations screen or, when online, the rate and more-apps links.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import unnamed.AppConfig;
import unnamed.MainInterstitialListener;
import unnamed.MainNativeAdListener;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so it stays readable after this activity is gone; it is set only from a successful
     * pick.
     */
    public static Uri selectedImageUri;
    public ImageView bannerView;
    public ImageView creationButton;
    public LinearLayout nativeAdContainer;
    public ImageView moreButton;
    public ImageView rateButton;
    public ImageView startButton;
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;

    /**
     * Loads a fresh request into the existing interstitial, which is needed again after one has
     * been shown.
     */
    public static void requestNewInterstitial(MainActivity mainActivity) {
        mainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        this.interstitialAd.setAdListener(new MainInterstitialListener(this));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        getWindow()
                .setFlags(FLAG_FULLSCREEN,
                        FLAG_FULLSCREEN);
        // Runtime permissions apply only on API 23 and up. Both permissions are
        // requested if either one is missing, with request code 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(getApplicationContext(),
                "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(),
                "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"},
                    10);
        }
        this.bannerView = findViewById(R.id.banner_lay);
        // INVISIBLE keeps the banner's space. When offline the native ad container is
        // never looked up and nativeAdContainer stays null.
        if (isNetworkAvailable()) {
            this.bannerView.setVisibility(View.INVISIBLE);
            this.nativeAdContainer = findViewById(R.id.native_ad_container);
            if (isNetworkAvailable()) {
                this.nativeAdContainer.setVisibility(View.VISIBLE);
                // The native ad's listener receives this activity, and loadAd returns before the
                // ad arrives.
                this.nativeAd = new NativeAd(this, getResources().getString(R.string.native_fb));
                this.nativeAd.setAdListener(new MainNativeAdListener(this));
                this.nativeAd.loadAd();
            } else {
                this.nativeAdContainer.setVisibility(View.GONE);
            }
        } else {
            this.bannerView.setVisibility(View.VISIBLE);
        }
        this.startButton = findViewById(R.id.startbtn);
        this.startButton.setOnClickListener(this);
        this.creationButton = findViewById(R.id.creationbtn);
        this.creationButton.setOnClickListener(this);
        this.moreButton = findViewById(R.id.morebtn);
        this.moreButton.setOnClickListener(this);
        this.rateButton = findViewById(R.id.ratebtn);
        this.rateButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // BackPressHandler.handle() runs first; then the app list screen opens and this one
        // finishes.
        BackPressHandler.handle();
        startActivity(new Intent(this, Applist_Activity.class));
        finish();
    }

    /**
     * Returns false when there is no active network at all.
     */
    public boolean isNetworkAvailable() {
        // A network that is still connecting
        // counts as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The more button is handled by the last else branch, reached only when id equals morebtn.
        // Any other id goes through the rate and start checks and is ignored if it matches
        // neither.
        if (id == R.id.creationbtn) {
            startActivity(new Intent(this, My_Creation_Activity.class));
            // Shown after the new screen starts, and only once the ad has finished loading.
            if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            }
        } else if (id != R.id.morebtn) {
            if (id == R.id.ratebtn) {
                if (isNetworkAvailable()) {
                    // The link comes from AppConfig; when offline, a short toast appears instead.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.rateUrl)));
                } else {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                }
            } else if (id == R.id.startbtn) {
                // Request code 2 ties this picker to the check in onActivityResult.
                startActivityForResult(new Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
            }
        } else if (isNetworkAvailable()) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.moreAppsUrl)));
        } else {
            Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful pick from the picker started above moves on to
        // cropping.
        if (resultCode == RESULT_OK && requestCode == 2) {
            // A result with no data would make toString below throw, so the picker must return a
            // URI.
            selectedImageUri = intent.getData();
            Intent intent2 = new Intent(this, CropActivity.class);
            // CropActivity receives the URI as a string under the "image_Uri" key, while the
            // static field keeps the same URI.
            intent2.putExtra("image_Uri", selectedImageUri.toString());
            startActivity(intent2);
            if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
                this.interstitialAd.show();
            }
        }
    }
}
