// Stand-in for the Google ad SDK's native ad loader builder; no ad loads, so only the AdListener is kept.
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaay;

public class AdLoaderBuilderBinder {
    public AdListenerWrapper adListener;

    public void setNativeAdLoadedListener(NativeAdLoadedListenerWrapper listener) throws RemoteException {
    }

    public void setNativeAdOptions(zzaay options) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public AdLoaderBuilderBinder createLoader() throws RemoteException {
        return this;
    }
}
