/*
 * Shows the finished image stored at AppConfig.imagePath and turns icon taps into share or
 * navigation actions. A banner ad loads only when a network is up. onCreate builds imageFile once
 * and wires the icons. Tapping the preview opens a full-screen dialog. The other icons go to
 * onClick, which switches on the view id. Three icons send the image and a caption to one named
 * app, with a toast if launching fails. The "more" icon opens the system chooser, and "my
 * creation" moves to My_Creation_Activity.
 */
package raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

import unnamed.AppConfig;

public class Share_Activity extends AppCompatActivity implements View.OnClickListener {
    public ImageView saveImageIcon,myCreIcon,whatsappIcon,facebookIcon,instagramIcon,moreIcon;
    public Uri shareUri;
    public File imageFile;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // With no network the ad view is left without a request.
        if (isNetworkAvailable()){
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // onClick later turns this File into a content URI, so it must point at the same path the
        // preview shows.
        imageFile=new File(AppConfig.imagePath);// FILE
        myCreIcon=findViewById(R.id.my_cre);
        myCreIcon.setOnClickListener(this);// ICON MY CREATION

        saveImageIcon=findViewById(R.id.save_image);
        saveImageIcon.setImageURI(Uri.parse(AppConfig.imagePath));
        // The preview has its own listener, so its id never reaches the switch in onClick.
        saveImageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The translucent theme and the no-title and fullscreen flags let the dialog cover
                // the whole display.
                final Dialog dialog = new Dialog(Share_Activity.this, android.R.style.Theme_Translucent);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                double height = metrics.heightPixels;
                double width = metrics.widthPixels;

                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dialog.setContentView(R.layout.activity_full_screen_view1);
                // The factor of 1 keeps the dialog at full screen size. A factor of 0.8 would give
                // 864 pixels on a 1080-pixel-wide screen.
                dialog.getWindow().setLayout((int) (width * 1),
                        (int) (height * 1));
                // Touching outside the image dismisses the dialog.
                dialog.setCanceledOnTouchOutside(true);
                ImageView imageView = dialog.findViewById(R.id.iv_image);
                imageView.setImageURI(Uri.parse(AppConfig.imagePath));

                dialog.show();
            }
        });

        whatsappIcon=findViewById(R.id.wtsicon);
        whatsappIcon.setOnClickListener(this);

        facebookIcon=findViewById(R.id.fbicon);
        facebookIcon.setOnClickListener(this);

        instagramIcon =findViewById(R.id.insticon);
        instagramIcon.setOnClickListener(this);

        moreIcon=findViewById(R.id.moreicon);
        moreIcon.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        Intent share;
        // Ids not listed here fall through, and the tap does nothing.
        switch (view.getId()){
            case R.id.wtsicon:
                // The authority string must match the FileProvider declared in the app manifest.
                // getUriForFile throws if the file lies outside that provider's configured paths.
                shareUri = FileProvider.getUriForFile(this,  "raldevia.animalphoto.animalphotoeditor.animalphotoframs.fileprovider", imageFile);

                Intent shareImage=new Intent(Intent.ACTION_SEND);
                shareImage.setType("image/*");
                shareImage.putExtra(android.content.Intent.EXTRA_TEXT, AppConfig.appName+" Created By : "+AppConfig.creatorName);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    shareImage.putExtra(Intent.EXTRA_STREAM, shareUri);
                } else {
                    shareImage.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppConfig.imagePath)));
                }
                // setPackage limits delivery to that one app. If it is missing, startActivity
                // throws and the catch shows a toast instead of crashing.
                try {
                    shareImage.setPackage("com.whatsapp");
                    startActivity(shareImage);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(),"WhatsApp doesn't installed",Toast.LENGTH_LONG).show();
                }
                break;
            // Facebook gets the same intent shape as WhatsApp, with only the target package and
            // the toast text changed.
            case R.id.fbicon:
                shareUri = FileProvider.getUriForFile(this,  "raldevia.animalphoto.animalphotoeditor.animalphotoframs.fileprovider", imageFile);

                Intent fbImage = new Intent(Intent.ACTION_SEND);
                fbImage.setType("image/*");
                fbImage.putExtra(Intent.EXTRA_TEXT, AppConfig.appName+" Created By : "+AppConfig.creatorName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fbImage.putExtra(Intent.EXTRA_STREAM, shareUri);
                } else {
                    fbImage.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppConfig.imagePath)));
                }
                try {
                    fbImage.setPackage("com.facebook.katana");
                    startActivity(fbImage);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(),"Facebook doesn't installed",Toast.LENGTH_LONG).show();
                }
                break;
            // Instagram follows the same pattern, aimed at its own package.
            case R.id.insticon:
                shareUri = FileProvider.getUriForFile(this,  "raldevia.animalphoto.animalphotoeditor.animalphotoframs.fileprovider", imageFile);

                Intent instaImage = new Intent(Intent.ACTION_SEND);
                instaImage.setType("image/*");
                instaImage.putExtra(Intent.EXTRA_TEXT, AppConfig.appName+" Created By : "+AppConfig.creatorName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    instaImage.putExtra(Intent.EXTRA_STREAM, shareUri);
                } else {
                    instaImage.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(AppConfig.imagePath)));
                }
                try {
                    instaImage.setPackage("com.instagram.android");
                    startActivity(instaImage);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(),"Instragram doesn't installed",Toast.LENGTH_LONG).show();
                }
                break;
            // No package is set here, so the user picks the target app. The content URI is used on
            // every API level.
            case R.id.moreicon:
                share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_TEXT, AppConfig.appName+ " Create By : "+AppConfig.creatorName);
                share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getApplicationContext(),  "raldevia.animalphoto.animalphotoeditor.animalphotoframs.fileprovider", new File(AppConfig.imagePath)));
                startActivity(Intent.createChooser(share, "Share Image using"));
                break;
            // Finishing removes this screen, so back from My_Creation_Activity does not return
            // here.
            case R.id.my_cre:
                Intent creation=new Intent(Share_Activity.this,My_Creation_Activity.class);
                startActivity(creation);
                finish();
                break;
        }
    }
    /**
     * Reports true while a network is connected or still connecting. It returns false when there
     * is no active network.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


}
