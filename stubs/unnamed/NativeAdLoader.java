// Stand-in for the Google ad SDK's AdLoader: each load tells the AdListener "no fill" (3).
package unnamed;

import android.content.Context;

public class NativeAdLoader {
    public AdLoaderBuilderBinder loader;

    public NativeAdLoader(Context context, AdLoaderBuilderBinder loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.adListener.listener.onAdFailedToLoad(3);
    }
}
