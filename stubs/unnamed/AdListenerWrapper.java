// Stand-in for the Google ad SDK's wrapper that carries an AdListener to the native ad loader.
package unnamed;

import com.google.android.gms.ads.AdListener;

public class AdListenerWrapper {
    public AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
