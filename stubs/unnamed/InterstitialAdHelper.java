// Stand-in for the Google ad SDK's InterstitialAd: never loaded, each load tells the listener "no fill" (3).
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class InterstitialAdHelper {
    public Ad internalAd = new Ad();
    public Ad ad = internalAd;

    public InterstitialAdHelper(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        internalAd.listener = listener;
    }

    public void setListener(AdListener listener) {
        setAdListener(listener);
    }

    public boolean isLoaded() {
        return false;
    }

    public static class Ad {
        public AdListener listener;

        public void loadAd(AdRequest.Internal request) {
            listener.onAdFailedToLoad(3);
        }

        public void show() {
        }
    }
}
