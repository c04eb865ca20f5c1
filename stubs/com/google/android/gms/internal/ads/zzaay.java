// Stand-in for the Google ad SDK's internal form of NativeAdOptions.
package com.google.android.gms.internal.ads;

import unnamed.NativeAdSettings;

public class zzaay {
    public zzaay(NativeAdSettings settings) {
    }
}
