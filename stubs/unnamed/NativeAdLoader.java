// Stand-in for the Google ad SDK's AdLoader: each load tells the AdListener "no fill".
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class NativeAdLoader {
    public AdLoaderBuilderBinder loader;

    public NativeAdLoader(Context context, AdLoaderBuilderBinder loader) {
        this.loader = loader;
    }

    /**
     * Fails at once with no fill, where the SDK's AdLoader requests an ad and calls back later.
     */
    public void loadAd(AdRequest request) {
        loader.adListener.listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }
}
