// Stand-in for the Facebook ad SDK's AdInternalSettings: no ad is requested, so it keeps nothing.
package com.facebook.ads.internal.settings;

public class AdInternalSettings {
    public static void addTestDevice(String deviceId) {
    }
}
