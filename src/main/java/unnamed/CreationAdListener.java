/*
 * Listens to My_Creation_Activity's native ad loading. On a failed load it sets the ad frame to
 * GONE, so the frame takes no space in the layout.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.ads.AdListener;

import raldevia.animalphoto.animalphotoeditor.animalphotoframs.Activity.My_Creation_Activity;
import raldevia.animalphoto.animalphotoeditor.animalphotoframs.R;

/**
 * Hides My Creation's ad frame when no native ad comes.
 */
public class CreationAdListener extends AdListener {
    public My_Creation_Activity activity;

    public CreationAdListener(My_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.findViewById(R.id.creation_ad_frame).setVisibility(View.GONE);
    }
}
