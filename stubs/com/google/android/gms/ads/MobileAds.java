// A plain stand-in for the AdMob SDK (an ad service is not rebuilt here): it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing; the SDK initializes itself here.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
