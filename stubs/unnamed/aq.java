// Stand-in for the Google ad SDK's InterstitialAd under its shortened names; hands on to InterstitialAdHelper.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class aq extends InterstitialAdHelper {
    public Shortened a = new Shortened(ad);

    public aq(Context context) {
        super(context);
    }

    public void a(String adUnitId) {
        setAdUnitId(adUnitId);
    }

    public void a(AdListener listener) {
        setAdListener(listener);
    }

    public boolean a() {
        return isLoaded();
    }

    // The ad under its shortened names: a loads, c shows.
    public static class Shortened {
        public Ad ad;

        public Shortened(Ad ad) {
            this.ad = ad;
        }

        public void a(AdRequest.Internal request) {
            ad.loadAd(request);
        }

        public void c() {
            ad.show();
        }
    }
}
